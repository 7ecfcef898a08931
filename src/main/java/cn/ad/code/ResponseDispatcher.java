package cn.ad.code;

public class ResponseDispatcher {
    public final StreamHolder cache;
    public SourceFactory handler;
    public AbstractAdListener listener;

    public ResponseDispatcher(StreamHolder cache) {
        this.cache = cache;
    }

    public void setListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    /**
     * The stream is always built from the cache. It is only forwarded when handler and its
     * sourceListener are both set.
     */
    public void dispatch(CacheKey key, CacheEntry entry, boolean fromBreakpoint) {
        DownloadStream model = cache.createStream(key, entry);
        if (handler != null && handler.sourceListener != null) {
            // The cast requires the cache to create ResultData streams.
            handler.sourceListener.onPrepared(key, entry, fromBreakpoint, (ResultData) model);
        }
    }
}
