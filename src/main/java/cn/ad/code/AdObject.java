package cn.ad.code;

import android.content.Context;

public abstract class AdObject extends BaseAd {

    public AdObject(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback) {
        super(context, adInfo, callback);
        this.marker = marker;
    }

    @Override
    public AdCallback2 createListener() {
        return null;
    }

    @Override
    public void notifyLoadResult() {
        // Loaded items go to onAdLoaded and a cache error reports code -1. In the NONE state
        // nothing is sent.
        if (callback != null) {
            if (isLoaded()) {
                ((AdEventHandler) callback).onAdLoaded(this, items);
            } else if (isCacheFailed()) {
                callback.onError(getAdType(), -1, "native cached error");
            }
        }
    }
}
