package cn.ad.code;

import android.content.Context;

public class AdLoadTask2 extends BaseSelector {

    public AdLoadTask2(final Context context, final AdResultListener listener, final int n) {
        super(context, listener, n);
    }

    @Override
    public AdLoadItem createAd(final Context context, final AdInfo adInfo, final int n, final int n2) {
        NativeAdBase ad = null;
        if (context != null) {
            final TouchTrackAdView token = new TouchTrackAdView();
            final VideoAdEventForwarder videoEventForwarder = new VideoAdEventForwarder(token, this.listener);
            if (!this.isCacheDisabled()) {
                ad = (NativeAdBase) AdCacheRegistry.instance.get(context, adInfo, videoEventForwarder, NativeAdBase.class);
            }
            if (ad == null) {
                final AdSdkAdapter sdkFor = AdSdkHolder.sdk.getSdkFor(adInfo);
                if (sdkFor == null) {
                    AdSdkHolder.sdk.reportError(adInfo, videoEventForwarder);
                } else {
                    ad = sdkFor.createAd1(context, adInfo, token, videoEventForwarder);
                }
                String sourceTag = adInfo.sourceTag;
            }
            this.fillRequest(ad, adInfo, videoEventForwarder, this.listener);
        }
        return ad;
    }

    @Override
    public void showItem(final AdLoadItem adLoadItem) {
        final NativeAdBase nativeAdBase = (NativeAdBase) adLoadItem;
        if (this.callback != null) {
            ((AdResultListener) this.callback).onResult(nativeAdBase);
        }
    }

    @Override
    public int getNoAdErrorCode() {
        return -2006001;
    }

    @Override
    public int getLoadErrorCode() {
        return -2006002;
    }

}
