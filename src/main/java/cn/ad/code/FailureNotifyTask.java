package cn.ad.code;

public class FailureNotifyTask implements Runnable {
    public final AdWebView task;

    public FailureNotifyTask(AdWebView task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdWebView task = this.task;
        task.state = -1;
        AdViewListener listener = task.listener;
        if (listener != null) {
            listener.onViewHidden(task);
        }
    }
}
