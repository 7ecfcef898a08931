/*
 * A Runnable that, when run, passes the task's progress level and offset to its listener's
 * onAdProgress; the dispatcher argument is not kept.
 */
package cn.ad.code;

public class CallbackTask implements Runnable {
    public final CacheKey task;
    public final int level;
    public final long offset;

    public CallbackTask(DownloadDispatcher dispatcher, CacheKey downloadsVar, int i, long j) {
        this.task = downloadsVar;
        this.level = i;
        this.offset = j;
    }

    @Override
    public void run() {
        this.task.listener.onAdProgress(this.task, this.level, this.offset);
    }
}
