/*
 * When run, removes the entry for a cache key from the global DownloadCenter registry; the
 * listener argument is not kept.
 */
package cn.ad.code;

public class ReleaseRunnable implements Runnable {

    public final CacheKey request;

    public ReleaseRunnable(NotificationDownloadListener listener, CacheKey request) {
        this.request = request;
    }


    @Override
    public void run() {
        String key = request.key;
        DownloadCenter registry = GlobalRegistry.registry;
        registry.remove(key);
    }
}
