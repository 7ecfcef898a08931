package cn.ad.code;

public class FailureNotifyTask implements Runnable {
    public final AdViewRequest task;

    public FailureNotifyTask(AdViewRequest task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdViewRequest task = this.task;
        task.state = -1;
        AdViewListener listener = task.listener;
        if (listener != null) {
            listener.onViewHidden(task);
        }
    }
}
