package cn.ad.code;

public class DeferredRunnable implements Runnable {
    public final PendingTask target;

    public DeferredRunnable(PendingTask target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.execute();
    }
}
