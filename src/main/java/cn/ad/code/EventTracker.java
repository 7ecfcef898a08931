/*
 * Sends tracking events through an asynchronous plugin call, gated by the global SdkSwitch and,
 * unless skipCheck is set, by an ad-state check; every failure is swallowed.
 */
package cn.ad.code;

public class EventTracker {
    public final ResultListener reporter;

    public EventTracker(ResultListener reporter) {
        this.reporter = reporter;
    }

    public void report(final int eventType, final int eventParam, boolean skipCheck, final Object... data) {
        try {
            if (!SdkSwitch.enabled) {
                return;
            }
            boolean shouldSend = true;
            if (!skipCheck) {
                try {
                    // Without skipCheck, data[1] must be an AdInfo; a short array, a wrong type or
                    // a failed check suppresses the send instead of throwing.
                    shouldSend = AdViewUtils.checkAdState((AdInfo) data[1]);
                } catch (Exception e) {
                    shouldSend = false;
                }
            }
            if (shouldSend) {
                // ParamCallback receives this tracker, the event type and the original data.
                AdViewUtils.callPluginAsync(eventType, eventParam, new ParamCallback(this, eventType, data));
            }
        } catch (Throwable ignored) {
        }
    }
}
