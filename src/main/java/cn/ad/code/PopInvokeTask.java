package cn.ad.code;

/**
 * Once the return time is zero or less, reports a "pop_invoke" event through the pending
 * callback's session and sets popFlag.
 */
public class PopInvokeTask implements Runnable {
    public final DeeplinkState holder;

    public PopInvokeTask(DeeplinkState holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DeeplinkState holder = this.holder;
        // A positive returnTimeMs makes the task do nothing at all.
        if (holder.returnTimeMs <= 0) {
            DeeplinkCallback listener = holder.pendingCallback;
            if (listener != null) {
                AdEventTracker session = listener.holder.session;
                // The pop_invoke event is reported only once per session
                if (session != null && !session.popInvoked) {
                    session.popInvoked = true;
                    session.sendEvents(new String[]{"pop_invoke"});
                }
            }
            // The flag is set even when there is no pending callback or no session.
            this.holder.popFlag = true;
        }
    }
}
