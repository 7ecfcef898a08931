/*
 * Runnable that passes a cache key, an entry and an error type to the key's listener through
 * onAdRendered when run; the dispatcher argument is not stored.
 */
package cn.ad.code;

public class PendingDispatch implements Runnable {
    public final CacheKey task;
    public final CacheEntry request;
    public final DownloadErrorType callback;

    public PendingDispatch(DownloadDispatcher dispatcher, CacheKey task, CacheEntry request, DownloadErrorType callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        task.listener.onAdRendered(task, request, callback);
    }
}
