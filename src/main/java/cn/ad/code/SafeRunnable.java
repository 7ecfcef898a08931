/*
 * Wraps a Runnable so that a null task is skipped and anything it throws, Errors included, is
 * swallowed before reaching the caller's thread.
 */
package cn.ad.code;

public class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
            }
        } catch (Throwable t) {

        }
    }
}
