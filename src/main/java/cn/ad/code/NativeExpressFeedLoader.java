package cn.ad.code;

import android.content.Context;

import java.util.List;

public class NativeExpressFeedLoader extends AdManagerBase {

    public NativeExpressFeedLoader(Context context, int count, NativeExpressAdCallback listener) {
        super(context, listener, count);
    }

    @Override
    public void onAdsLoaded(List list) {
        if (callback != null) {
            ((NativeExpressAdCallback) callback).onNativeExpressAdLoad(list);
        }
    }

    /**
     * Each waterfall loader gets a dispatcher tagged with its ad type, so results are routed back
     * to this loader.
     */
    @Override
    public AdWaterfallManager createView(Context context, int adType) {
        return new MediationAdLoader(context, getCount(), new AdEventDispatcher(this, adType), adType);
    }

    @Override
    public int getType() {
        return 3;
    }
}
