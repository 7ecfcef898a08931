package cn.ad.code;

import android.content.Context;

public abstract class ExpressLoaderBase extends AbstractAdCallback {

    public ExpressLoaderBase(Context context, ExpressAdInteraction callback) {
        super(context, callback);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        // Each created task gets an adapter bound to its own type.
        return new AdLoadTask2(context, new AdListenerAdapter(this, type), type);
    }

    /**
     * Only ValidAd results reach onBind; null and other types are dropped.
     */
    @Override
    public void onResult(Object value) {
        if (callback != null && value instanceof ValidAd) {
            ((ExpressAdInteraction) callback).onBind((ValidAd) value);
        }
    }
}
