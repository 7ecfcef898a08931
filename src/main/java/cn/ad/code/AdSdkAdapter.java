package cn.ad.code;

import android.content.Context;

/**
 * Bridge to one ad network: init plus one factory per ad format. Optional hooks default to a
 * no-op, null or false.
 */
public abstract class AdSdkAdapter {

    public abstract void init(int type, Context context, String appId, String appKey);

    public abstract void setValue(boolean value);

    public abstract AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener);

    public abstract NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback);

    public abstract AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 listener);

    public abstract RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener listener);

    /**
     * Returns null unless overridden, so adapters without this format can leave it out.
     */
    public FullScreenAdBase createAd4(Context context, AdInfo adInfo, FullScreenVideoListener2 listener) {
        return null;
    }

    public abstract FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback);

    public abstract VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback callback);

    public abstract AdObject createAd6(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback);

    /**
     * Gives the eCPM of the given ad object for this network.
     */
    public abstract double getECPM(AdInfo adInfo, Object ad);

    public void init() {
    }

    public String getVersion() {
        return null;
    }

    public boolean isValue() {
        return false;
    }
}
