/*
 * Builds feed ad items for a mediation load and passes loaded feeds to the feed callback. For each
 * item it tries the shared ad cache first, unless loading is stopped. If that gives nothing, it
 * asks the SDK adapter for the config to create a feed ad. The result is then prepared against the
 * request and the loader's state.
 */
package cn.ad.code;

import android.content.Context;

import java.util.List;

public class MediationAdLoader extends AdLoadController {

    public MediationAdLoader(Context context, int adType, FeedAdCallback callback, int adCount) {
        super(context, adType, callback, adCount);
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adConfig, int taskCount, int adPosition) {
        FeedAdBase ad = null;
        if (context != null) {
            AdContext extra = new AdContext();
            // The request records whether the loader was stopped when the item was created.
            AdRequest request = new AdRequest(isStopped());
            if (!isStopped()) {
                // The cache is consulted only while loading is not stopped; a stopped loader
                // always goes to the factory path.
                ad = (FeedAdBase) AdCacheRegistry.instance.get(context, adConfig, request, FeedAdBase.class);
            }
            if (ad == null) {
                ad = createMediationAd(context, adConfig, extra, request);
            }
            // prepareRequest is called even when neither the cache nor the factory produced an ad,
            // so it receives null in that case.
            prepareRequest(ad, adConfig, request, state);
        }
        // A null context skips every step and returns null.
        return ad;
    }

    private FeedAdBase createMediationAd(Context context, AdInfo item, AdContext extra, AdRequest request) {
        // Only configs with type code 6 are built here; any other type code gives null.
        if (item.typeCode != 6) {
            return null;
        }
        AdSdkAdapter factory = AdSdkHolder.sdk.getSdkFor(item);
        if (factory == null) {
            // A config with no matching SDK adapter is reported as an error against the request,
            // and no ad is built.
            AdSdkHolder.sdk.reportError(item, request);
            return null;
        }
        return factory.createAd5(context, item, extra, request);
    }

    @Override
    public void onAdsLoaded(BaseAd data, List extra) {
        FeedAdBase dataInternal = (FeedAdBase) data;
        FeedAdCallback cb = (FeedAdCallback) callback;
        // Loaded feeds are dropped when no callback is set.
        if (cb != null) {
            cb.onFeedLoaded(dataInternal, extra);
        }
    }

    @Override
    public int getSerialCount() {
        return -2004001;
    }

    @Override
    public int getAdCount() {
        return -2004002;
    }
}
