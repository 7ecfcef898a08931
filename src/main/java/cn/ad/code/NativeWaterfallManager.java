package cn.ad.code;

import android.content.Context;

import java.util.List;

public class NativeWaterfallManager extends AdLoadController {

    public NativeWaterfallManager(Context context, int count, AdEventHandler callback, int state) {
        super(context, count, callback, state);
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adInfo, int taskCount, int position) {
        AdObject ad = null;
        // A null context returns null without reporting anything.
        if (context != null) {
            // The request takes the stopped state as it is when the item is created.
            NativeItemRequest request = new NativeItemRequest(isStopped());
            if (!isStopped()) {
                // The cache is consulted only while the waterfall is not stopped.
                ad = (AdObject) AdCacheRegistry.instance.get(context, adInfo, request, AdObject.class);
            }
            // Only type 6 is created through an SDK adapter. Other types without a cached ad give
            // null.
            if (ad == null && adInfo.typeCode == 6) {
                AdSdkAdapter sdk = AdSdkHolder.sdk.getSdkFor(adInfo);
                // When no adapter exists, the error goes to the request and the item stays null.
                if (sdk == null) {
                    AdSdkHolder.sdk.reportError(adInfo, request);
                } else {
                    ad = sdk.createAd6(context, adInfo, new AdContext(), request);
                }
            }
            // Called even when the ad is null.
            prepareRequest(ad, adInfo, request, state);
        }
        return ad;
    }

    @Override
    public void onAdsLoaded(BaseAd ad, List items) {
        if (callback != null) {
            ((AdEventHandler) callback).onAdLoaded((AdObject) ad, items);
        }
    }

    @Override
    public int getSerialCount() {
        return -2003001;
    }

    @Override
    public int getAdCount() {
        return -2003002;
    }
}
