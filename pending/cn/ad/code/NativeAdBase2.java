package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase2 extends FeedAdBase implements NativeAdLoadListener {

    public NativeExpressAd nativeView;

    public abstract NativeExpressAd buildView(Context context, AdInfo item, AdDataSource data, int index, long requestTime, NativeAdBase2 fetcher);

    @Override
    public void onAdClicked(AdDataSource data, View view) {
        AdCallback2 callback = this.adCallback;
        if (callback != null) {
            FeedAdCallback feedCallback = (FeedAdCallback) callback;
            NativeExpressAd ad = nativeView;
            feedCallback.dispatchClick(ad, ad != null ? ad.getNativeExpressView() : null);
        }
    }

    @Override
    public void notifyAdReady(AdDataSource data) {
        AdCallback2 callback = this.adCallback;
        if (callback != null) {
            ((FeedAdCallback) callback).dispatchReady(nativeView);
        }
    }

    @Override
    public void onNativeAdLoad(List list) {
        ArrayList arrayList = new ArrayList();
        int timing = this.adIndex;
        long requestTime = adInfo.requestTime;

        for (AdDataSource data : (List<AdDataSource>) list) {
            Context appContext = this.appContext;
            AdInfo slotItem = adInfo;
            int index = timing;

            NativeExpressAd result = buildView(appContext, slotItem, data, index, requestTime, this);

            arrayList.add(result);
        }
        AdCallback2 callback = this.adCallback;
        if (callback != null) {
            ((FeedAdCallback) callback).dispatchLoaded(this, arrayList);
        }
    }

    @Override
    public void onError(int i, String str) {
        int errorType = 1;

        AdCallback2 callback = this.adCallback;
        if (callback != null) {
            ((FeedAdCallback) callback).dispatchError(errorType, i, str);
        }
    }

    @Override
    public void loadAd() {
        Context context = getActivityContext();

        Context context2 = context == null ? appContext : context;
        AdInfo slotItem = adInfo;
        slotItem.priority = 3;

        AdDataLoader queueLoad = new AdDataLoader(context2, slotItem, this);
        queueLoad.queue.enqueue(queueLoad);
    }

    public NativeAdBase2(Context context, AdInfo slot, FeedAdCallback callback) {
        super(context, slot, callback);
    }

    public NativeAdBase2(Context context, AdInfo item, AdMarker config, FeedAdCallback callback) {
        super(context, item, config, callback);
    }

    @Override
    public int getAdType() {
        return 1;
    }
}
