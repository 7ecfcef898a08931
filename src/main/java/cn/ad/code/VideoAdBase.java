/*
 * Base for native video ads that supplies a VideoAdListener as its listener and reports load
 * results to a NativeAdCallback.
 */
package cn.ad.code;

import android.content.Context;

public abstract class VideoAdBase extends BaseAd {

    public VideoAdBase(Context context, AdInfo adInfo, NativeAdCallback nativeAdCallback) {
        super(context, adInfo, nativeAdCallback);
    }

    @Override
    public AdCallback2 createListener() {
        return new VideoAdListener();
    }

    @Override
    public void notifyLoadResult() {
        if (this.callback != null) {
            // Items are reported only when loaded and non-empty. Otherwise an error with code -1
            // is sent only if caching failed, and nothing is sent when neither holds.
            if (isLoaded() && this.items != null && this.items.size() > 0) {
                ((NativeAdCallback) this.callback).onAdsLoaded(this, this.items);
            } else if (isCacheFailed()) {
                ((NativeAdCallback) this.callback).onError(getAdType(), -1, "native express cached error");
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
