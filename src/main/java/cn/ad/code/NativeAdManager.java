/*
 * Manager of type 3 that creates express video providers and passes loaded ad lists straight to
 * its callback.
 */
package cn.ad.code;

import android.content.Context;

import java.util.List;

public class NativeAdManager extends AdManagerBase {
    public NativeAdManager(Context context, int i, NativeExpressVideoCallback listAdCallback) {
        super(context, listAdCallback, i);
    }

    @Override
    public void onAdsLoaded(List list) {
        if (callback != null)
            ((NativeExpressVideoCallback) callback).onAdsLoaded(list);
    }

    @Override
    public AdWaterfallManager createView(Context context, int i) {
        // Each provider gets this manager's count and a forwarder tied to this manager and index
        // i.
        return new ExpressAdProvider(context, this.getCount(), new ExpressAdEventForwarder(this, i), i);
    }

    @Override
    public int getType() {
        return 3;
    }
}
