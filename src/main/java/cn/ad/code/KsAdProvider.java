package cn.ad.code;

import android.content.Context;

public class KsAdProvider extends AdSdkAdapter {

    /**
     * Registers under key 10 in the shared initializer map, replacing any earlier entry for 10.
     */
    public void init() {
        AdSdkHolder.sdk.initializers.put(10, this);
    }

    @Override
    public void init(int type, Context context, String appId, String appKey) {
        try {
            // SDK init errors, including missing classes, are swallowed so host startup continues.
            KsSdkHelper.initSdk(context, appId, appKey, null);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setValue(boolean value) {
    }

    @Override
    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener) {
        // This ad form is not offered here, so callers always get null.
        return null;
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        return new NativeAdHolder(context, adInfo, callback);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 listener) {
        return new FullScreenVideoAd3(context, adInfo, listener);
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener listener) {
        return new KsRewardAd(context, adInfo, listener);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        return new DelegateAdLoader(context, adInfo, marker, callback);
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback callback) {
        return new VideoAd(context, adInfo, callback);
    }

    @Override
    public AdObject createAd6(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback) {
        return new TypeTenAdLoader(context, adInfo, marker, callback);
    }

    @Override
    public double getECPM(AdInfo adInfo, Object ad) {
        try {
            // eCPM is read by reflection, so no SDK type is needed here. Any failure, including a
            // null ad, yields 0.
            return ((Number) ad.getClass().getMethod("getECPM").invoke(ad)).doubleValue();
        } catch (Throwable t) {
            return 0;
        }
    }
}
