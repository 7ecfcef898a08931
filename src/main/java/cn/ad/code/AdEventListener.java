package cn.ad.code;

/**
 * Download event listener whose source factory reports back to it.
 */
public abstract class AdEventListener extends AbstractAdListener {

    public AdEventListener() {
        // Each listener gets its own new factory.
        this(new SourceFactory());
    }

    public AdEventListener(SourceFactory factory) {
        super(new ResponseDispatcher(new StreamHolder(factory)));
        // The factory can only be given this after super returns, since this cannot be passed
        // before the super call.
        factory.setSourceListener(this);
        setCallbackHolder(factory);
    }

    /**
     * fromBreakpoint is true when the download resumes earlier progress.
     */
    public abstract void onPrepared(CacheKey key, CacheEntry entry, boolean fromBreakpoint, ResultData model);

    public abstract void onSegmentProgress(CacheKey key, int index, long bytes, ElapsedTimer timer);

    public abstract void onProgress(CacheKey key, long totalBytes, ElapsedTimer timer);

    public abstract void onSegmentEnd(CacheKey key, int index, TimeWindow block, ElapsedTimer timer);

    public abstract void onEnd(CacheKey key, DownloadStatus status, Exception cause, ElapsedTimer timer);
}
