package cn.ad.code;

import android.content.Context;
import android.view.View;

public abstract class NativeAdData2 extends AdItem2 implements ExpressAd {

    public NativeAdData2(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    public abstract View getAdView();

    /**
     * Returns a no-op listener, so item events go nowhere unless a subclass overrides this.
     */
    @Override
    public AdCallback2 createListener() {
        return new EmptyAdListener();
    }

    /**
     * Loaded is checked first. If the ad is neither loaded nor cache-failed, nothing is reported
     * and a later call must report the result.
     */
    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            if (isLoaded()) {
                ((RewardAdCallbackAdapter) callback).onAdLoaded(this);
            } else if (isCacheFailed()) {
                callback.onError(getAdType(), -1, "banner cached error");
            }
        }
    }
}
