/*
 * A base for feed ads that loads through an AdDataLoader. loadAd queues a loader for the slot at
 * priority 3, with this object as its listener. When onNativeAdLoad delivers data sources, the
 * subclass's buildView turns each one into a NativeExpressAd, and the whole list goes to the
 * FeedAdCallback in a single onFeedLoaded call. Clicks and shows are forwarded with the nativeView
 * field, and errors with error type 1.
 */
package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase2 extends FeedAdBase implements NativeAdLoadListener {

    /**
     * Passed to the click and show callbacks whatever data source fired the event; it is null
     * until something sets it.
     */
    public NativeExpressAd nativeView;

    /**
     * Builds one express ad view for a loaded data source, given the slot, its index, the request
     * start time and this fetcher.
     */
    public abstract NativeExpressAd buildView(Context context, AdInfo item, AdDataSource data, int index, long requestTime, NativeAdBase2 fetcher);

    @Override
    public void onAdClick(AdDataSource data, View view) {
        AdCallback2 callback = this.callback;
        if (callback != null) {
            FeedAdCallback feedCallback = (FeedAdCallback) callback;
            NativeExpressAd ad = nativeView;
            feedCallback.onAdClick(ad);
        }
    }

    @Override
    public void onAdShow(AdDataSource data) {
        AdCallback2 callback = this.callback;
        if (callback != null) {
            ((FeedAdCallback) callback).onAdShow(nativeView);
        }
    }

    @Override
    public void onNativeAdLoad(List list) {
        ArrayList arrayList = new ArrayList();
        // Read once before the loop, so every view built from one load shares the same index and
        // request time.
        int timing = this.itemIndex;
        long requestTime = this.loadStart;

        for (AdDataSource data : (List<AdDataSource>) list) {
            Context appContext = getAppContext();
            AdInfo slotItem = adItem;
            int index = timing;

            NativeExpressAd result = buildView(appContext, slotItem, data, index, requestTime, this);

            // The result is added even when buildView returns null, so the list size always
            // matches the number of loaded items.
            arrayList.add(result);
        }
        AdCallback2 callback = this.callback;
        if (callback != null) {
            ((FeedAdCallback) callback).onFeedLoaded(this, arrayList);
        }
    }

    @Override
    public void onError(int i, String str) {
        int errorType = 1;

        AdCallback2 callback = this.callback;
        if (callback != null) {
            callback.onError(errorType, i, str);
        }
    }

    @Override
    public void loadAd() {
        Context context = getActivity();

        // Falls back to the application context when there is no Activity.
        Context context2 = context == null ? getAppContext() : context;
        AdInfo slotItem = adItem;
        // Changes the shared slot object itself, so the priority of 3 stays on adItem after this
        // call.
        slotItem.priority = 3;

        AdDataLoader queueLoad = new AdDataLoader(context2, slotItem, this);
        queueLoad.queue.loadAd(queueLoad);
    }

    public NativeAdBase2(Context context, AdInfo slot, FeedAdCallback callback) {
        super(context, slot, callback);
    }

    public NativeAdBase2(Context context, AdInfo item, AdMarker config, FeedAdCallback callback) {
        super(context, item, config, callback);
    }

    @Override
    public int getAdType() {
        // Identifies this base as ad type 1.
        return 1;
    }
}
