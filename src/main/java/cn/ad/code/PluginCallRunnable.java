package cn.ad.code;

public class PluginCallRunnable implements Runnable {
    public final SoftCacheItem item;

    public PluginCallRunnable(SoftCacheItem item) {
        this.item = item;
    }

    /**
     * state is 2 while the listener runs and 3 afterwards. The item is then removed from the
     * cache.
     */
    @Override
    public void run() {
        item.state = 2;
        // The listener is held softly and may already be collected. In that case only the cleanup
        // runs.
        SizeListener listener = item.softRef != null ? (SizeListener) item.softRef.get() : null;
        if (listener != null) {
            listener.onReady(item.kind);
        }
        item.state = 3;
        item.clearRef();
        SoftCacheItem.removeFromCache(item);
    }
}
