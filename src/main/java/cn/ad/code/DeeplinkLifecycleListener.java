/*
 * Watches activity lifecycle callbacks for the activity recorded in the shared DeeplinkState, to
 * tell whether a deeplink launch left the app and when the user came back. Each callback acts only
 * when the activity class name matches activityName and startTimeMs is set. A stop with the screen
 * on reports success and stamps returnTimeMs, a stop with the screen off delivers result 2, and a
 * quick pause schedules PopInvokeTask. The next resume reports the return or delivers result 1,
 * then clears all state and unregisters the callback.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

public class DeeplinkLifecycleListener extends ActivityObserver {

    /**
     * The argument is not kept; every callback reads GlobalHolder.instance instead.
     */
    public DeeplinkLifecycleListener(DeeplinkState deeplinkState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DeeplinkState deeplinkState = GlobalHolder.instance;
        if (deeplinkState.activityName != null && TextUtils.equals(deeplinkState.activityName, activity.getClass().getName())) {
            if (deeplinkState.startTimeMs > 0) {
                // A pause within 200 ms of the launch posts PopInvokeTask after 1000 ms and
                // cancels any earlier pending post on the same handler. Example: a pause 150 ms
                // after the start posts it; a pause at 250 ms posts nothing.
                if (SystemClock.elapsedRealtime() - deeplinkState.startTimeMs < 200) {
                    if (deeplinkState.handler == null) {
                        deeplinkState.handler = new Handler(Looper.getMainLooper());
                    } else {
                        deeplinkState.handler.removeCallbacksAndMessages(null);
                    }
                    Handler handler = deeplinkState.handler;
                    PopInvokeTask task = new PopInvokeTask(deeplinkState);
                    handler.postDelayed(task, 1000);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        DeeplinkState deeplinkState = GlobalHolder.instance;
        if (deeplinkState.activityName == null || !TextUtils.equals(deeplinkState.activityName, activity.getClass().getName())) {
            return;
        }
        if (deeplinkState.startTimeMs > 0) {
            boolean popFlag = deeplinkState.popFlag;
            DeeplinkCallback deeplinkCallback = deeplinkState.pendingCallback;
            if (deeplinkCallback != null) {
                // A set returnTimeMs means onActivityStopped saw the screen on, so the time since
                // then is reported once as __RETS__, with returnReported as the guard.
                if (deeplinkState.returnTimeMs > 0) {
                    long duration = SystemClock.elapsedRealtime() - deeplinkState.returnTimeMs;
                    AdEventTracker adSession = deeplinkState.pendingCallback.holder.session;
                    if (adSession != null && !adSession.returnReported) {
                        adSession.returnReported = true;
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("__RETS__", duration);
                        AdUtils.reportEvent(adSession.findEvent("deeplink_success_return_app"), adSession.addCommonParams(hashMap));
                        adSession.sendEvents(new String[]{"deeplink_success_return_app"});
                    }
                } else {
                    // Without a recorded return time, onReturn runs first when popFlag is set, and
                    // then onResult(1) is delivered.
                    if (popFlag) {
                        deeplinkCallback.onReturn();
                    }
                    deeplinkState.pendingCallback.onResult(1);
                }
            }
            // Resets every field, cancels pending PopInvokeTask posts and removes the lifecycle
            // entry; this runs whenever startTimeMs was set, even with no pending callback.
            deeplinkState.startTimeMs = 0L;
            deeplinkState.activityName = null;
            deeplinkState.pendingCallback = null;
            deeplinkState.appContext = null;
            deeplinkState.returnTimeMs = 0L;
            deeplinkState.popFlag = false;
            Handler handler = deeplinkState.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            deeplinkState.handler = null;
            LifecycleObservers.dispatcher.removeEntry(deeplinkState.callbackRef);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        DeeplinkState deeplinkState = GlobalHolder.instance;
        if (deeplinkState.activityName == null || !TextUtils.equals(deeplinkState.activityName, activity.getClass().getName())) {
            return;
        }
        if (deeplinkState.startTimeMs > 0 && deeplinkState.pendingCallback != null) {
            Context context = deeplinkState.appContext;
            // Without an app context the screen state cannot be read, so the stop is ignored.
            if (context == null) {
                return;
            }
            // Screen off: result 2 is delivered and, with popFlag, onReturn too; returnTimeMs is
            // left at 0 on this path.
            if (!((PowerManager) context.getSystemService("power")).isScreenOn()) {
                deeplinkState.pendingCallback.onResult(2);
                if (deeplinkState.popFlag) {
                    deeplinkState.pendingCallback.onReturn();
                }
            } else {
                AdEventTracker adSession = deeplinkState.pendingCallback.holder.session;
                // Each flag on the session lets its report go out at most once; the
                // deeplink_result and deeplink_success events both carry result 0 and reason -999.
                if (adSession != null && !adSession.resultReported) {
                    adSession.resultReported = true;
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("__DP_RESULT__", 0);
                    hashMap.put("__DP_REASON__", -999);
                    AdUtils.reportEvent(adSession.findEvent("deeplink_result"), adSession.addCommonParams(hashMap));
                    AdUtils.reportEvent(adSession.findEvent("deeplink_success"), adSession.addCommonParams(hashMap));
                    adSession.sendEvents(new String[]{"deeplink_success", "deeplink_result"});
                }
                if (deeplinkState.popFlag) {
                    AdEventTracker popSession = deeplinkState.pendingCallback.holder.session;
                    if (popSession != null && !popSession.popReported) {
                        popSession.popReported = true;
                        popSession.sendEvents(new String[]{"pop_success"});
                    }
                }
                // Stamped only on a stop with the screen on; onActivityResumed measures the return
                // duration from it.
                deeplinkState.returnTimeMs = SystemClock.elapsedRealtime();
            }
        }
    }
}
