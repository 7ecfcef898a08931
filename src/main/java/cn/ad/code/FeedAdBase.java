package cn.ad.code;

import android.content.Context;

public abstract class FeedAdBase extends BaseAd {

    public FeedAdBase(Context context, AdInfo adInfo, FeedAdCallback callback) {
        super(context, adInfo, callback);
    }

    public FeedAdBase(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        // marker is assigned after super returns, so the super constructor sees it unset.
        super(context, adInfo, callback);
        this.marker = marker;
    }

    /**
     * Returns no listener, so subclasses handle SDK events themselves.
     */
    @Override
    public AdCallback2 createListener() {
        return null;
    }

    @Override
    public void notifyLoadResult() {
        // Loaded takes precedence over a cache failure. If neither holds, nothing is reported.
        if (callback != null) {
            if (isLoaded()) {
                ((FeedAdCallback) callback).onFeedLoaded(this, items);
            } else if (isCacheFailed()) {
                callback.onError(getAdType(), -1, "feed cached error");
            }
        }
    }
}
