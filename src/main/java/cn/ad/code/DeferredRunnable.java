package cn.ad.code;

public class DeferredRunnable implements Runnable {
    public final VoidCallback target;

    public DeferredRunnable(VoidCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.execute();
    }
}
