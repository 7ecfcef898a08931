package cn.ad.code;

import android.content.Context;

public class FeedAd extends NativeAdBase2 {

    public FeedAd(Context context, AdInfo slot, FeedAdCallback callback) {
        super(context, slot, callback);
    }

    public FeedAd(Context context, AdInfo item, AdMarker marker, FeedAdCallback callback) {
        super(context, item, marker, callback);
    }

    @Override
    public NativeExpressAd buildView(Context context, AdInfo item, AdDataSource data, int index, long requestTime, NativeAdBase2 fetcher) {
        // Also stored in fetcher.nativeView, so the fetcher keeps the view built last.
        AdxExpressAd ad = new AdxExpressAd(context, item, data, index, requestTime, fetcher);
        fetcher.nativeView = ad;
        return ad;
    }
}
