/*
 * Builds video ad items for one slot, preferring a cached instance and otherwise asking the
 * matching SDK adapter. It then hands loaded lists to the native ad callback.
 */
package cn.ad.code;

import android.content.Context;

import java.util.List;

public class ExpressAdProvider extends AdLoadController {
    public ExpressAdProvider(Context context, int count, NativeAdCallback callbackBase, int i) {
        super(context, count, callbackBase, i);
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adInfo, int i, int count) {
        // Returns null for a null context. The cache is skipped once the controller is stopped.
        // With no cached item and no adapter for adInfo, the error is reported through the
        // forwarder and data stays null, yet prepareRequest still receives it.
        VideoAdBase data = null;
        if (context != null) {
            GuardedAdEventForwarder eventManager = new GuardedAdEventForwarder(isStopped());
            if (!isStopped()) {
                data = (VideoAdBase) AdCacheRegistry.instance.get(context, adInfo, eventManager, VideoAdBase.class);
            }
            if (data == null) {
                SdkRegistry sdkRegistry = AdSdkHolder.sdk;
                AdSdkAdapter adFactory = sdkRegistry.getSdkFor(adInfo);
                if (adFactory == null) {
                    sdkRegistry.reportError(adInfo, eventManager);
                } else {
                    data = adFactory.createAd5(context, adInfo, eventManager);
                }
                String str = adInfo.sourceTag;
            }
            prepareRequest(data, adInfo, eventManager, state);
        }
        return data;
    }

    @Override
    public void onAdsLoaded(BaseAd baseAd, List list) {
        // The cast relies on items coming from createAdItem, which produces only VideoAdBase.
        VideoAdBase ad = (VideoAdBase) baseAd;
        if (callback != null) {
            ((NativeAdCallback) callback).onAdsLoaded(ad, list);
        }
    }

    @Override
    public int getSerialCount() {
        return -2007001;
    }

    @Override
    public int getAdCount() {
        return -2007002;
    }
}
