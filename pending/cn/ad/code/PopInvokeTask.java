package cn.ad.code;

public class PopInvokeTask implements Runnable {
    public final PopupHolder holder;

    public PopInvokeTask(PopupHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PopupHolder holder = this.holder;
        if (holder.remainingTime <= 0) {
            PopupListener listener = holder.listener;
            if (listener != null) {
                AdSession session = listener.owner.session;
                // The pop_invoke event is reported only once per session
                if (session != null && !session.popInvoked) {
                    session.popInvoked = true;
                    session.sendEvents(new String[]{"pop_invoke"});
                }
            }
            PopupHolder.setFinished(this.holder, true);
        }
    }
}
