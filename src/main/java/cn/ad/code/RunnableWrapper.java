package cn.ad.code;

/**
 * Runnable that simply runs the Runnable it wraps.
 */
public class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(AdLoader adLoader, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
