package cn.ad.code;

import android.content.Context;

/**
 * Base for full-screen video items. Results go through a FullScreenCallbackProxy created in mode
 * 0.
 */
public abstract class FullScreenAdBase extends AdItem2 implements BiddableAd {

    public FullScreenAdBase(Context context, AdInfo adInfo, FullScreenVideoListener2 callback) {
        super(context, adInfo, callback);
    }

    @Override
    public AdCallback2 createListener() {
        return new FullScreenCallbackProxy(0);
    }

    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            // Loaded wins. When neither loaded nor cache-failed, nothing is reported yet.
            if (isLoaded()) {
                ((FullScreenVideoListener2) callback).onAdLoaded(this);
            } else if (isCacheFailed()) {
                callback.onError(getAdType(), -1, "full screen video cached error");
            }
        }
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // Valid means the cache is still valid; subclasses may check their own SDK object instead.
        return isCacheValid();
    }
}
