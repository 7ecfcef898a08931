/*
 * Runnable that calls the entry's listener onAdLoad with that same entry; the queue argument is
 * not kept.
 */
package cn.ad.code;

public class ShowAdTask implements Runnable {
    public final CacheKey entry;

    public ShowAdTask(DownloadDispatcher taskQueue, CacheKey entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        this.entry.listener.onAdLoad(this.entry);
    }
}
