package cn.ad.code;

import android.content.Context;

public class FullScreenVideoSelector extends BaseSelector {

    public FullScreenVideoSelector(Context context, FullScreenVideoListener2 listener, int adType) {
        super(context, listener, adType);
    }

    @Override
    public int getSerialCount() {
        return -2008001;
    }

    @Override
    public int getAdCount() {
        return -2008002;
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adInfo, int level, int index) {
        FullScreenAdBase item = null;
        // A null context returns null without reporting anything.
        if (context != null) {
            FullScreenCallbackProxy proxy = new FullScreenCallbackProxy(state);
            // Cached items are reused only while the selector runs; once stopped, a new item is
            // always built.
            if (!isStopped()) {
                item = (FullScreenAdBase) AdCacheRegistry.instance.get(context, adInfo, proxy, FullScreenAdBase.class);
            }
            // Without a cached item, the SDK adapter for this ad info builds one. Without an
            // adapter, the error is reported and the item stays null.
            if (item == null) {
                AdSdkAdapter adapter = AdSdkHolder.sdk.getSdkFor(adInfo);
                if (adapter != null) {
                    item = adapter.createAd4(context, adInfo, proxy);
                } else {
                    AdSdkHolder.sdk.reportError(adInfo, proxy);
                }
            }
            // Runs even when the item is null.
            fillRequest(item, adInfo, proxy, state);
        }
        return item;
    }

    @Override
    public void showItem(AdItem2 item) {
        if (callback != null) {
            ((FullScreenVideoListener2) callback).onAdLoaded((FullScreenAdBase) item);
        }
    }
}
