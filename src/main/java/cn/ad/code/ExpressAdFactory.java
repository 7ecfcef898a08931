/*
 * Produces native ad items for a selector, trying a cache before creating new ones. createAdItem
 * shares one AdRequestWrapper, built from the selector state, between the cache lookup, the SDK
 * adapter and fillRequest. showItem hands a finished item to the callback as a loaded ad.
 */
package cn.ad.code;

import android.content.Context;

public class ExpressAdFactory extends BaseSelector {

    @Override
    public int getSerialCount() {
        return -2001003;
    }

    @Override
    public int getAdCount() {
        return -2001004;
    }

    public ExpressAdFactory(Context context, RewardAdCallbackAdapter callback, int status) {
        super(context, callback, status);
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adInfo, int type, int index) {
        NativeAdData2 adOpt = null;
        // A null context ends creation before any request wrapper is built.
        if (context == null) {
            return null;
        }
        AdRequestWrapper wrapper = new AdRequestWrapper(state);
        // The cache is consulted only while the selector is not stopped; otherwise a fresh ad is
        // always requested.
        if (!isStopped()) {
            AdCacheRegistry instance = AdCacheRegistry.instance;
            adOpt = (NativeAdData2) instance.get(context, adInfo, wrapper, NativeAdData2.class);
        }
        if (adOpt == null) {
            AdSdkAdapter adapter = AdSdkHolder.sdk.getSdkFor(adInfo);
            if (adapter == null) {
                // With no adapter for this ad info the error is reported and adOpt stays null,
                // which fillRequest then receives.
                AdSdkHolder.sdk.reportError(adInfo, wrapper);
            } else {
                adOpt = adapter.createAd1(context, adInfo, wrapper);
            }
        }
        // Runs on every path past the context check, whether the ad came from the cache, from the
        // adapter, or is null.
        fillRequest(adOpt, adInfo, wrapper, state);
        return adOpt;
    }

    @Override
    public void showItem(AdItem2 item) {
        NativeAdData2 adOpt = (NativeAdData2) item;
        if (callback != null) {
            RewardAdCallbackAdapter expressCallback = (RewardAdCallbackAdapter) callback;
            expressCallback.onAdLoaded(adOpt);
        }
    }
}
