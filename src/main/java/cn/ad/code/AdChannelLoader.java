/*
 * Loader of type 3 that, for each request, builds an ExpressAdFactory wired back to itself through
 * an AdListenerWrapper, then passes each non-null ExpressAd result to the AdCallback3 given at
 * construction.
 */
package cn.ad.code;

import android.content.Context;

public class AdChannelLoader extends AbstractAdCallback {

    public AdChannelLoader(Context context, AdCallback3 callback) {
        super(context, callback);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        return new ExpressAdFactory(context, new AdListenerWrapper(this, type), type);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to ExpressAd, so any other object type throws ClassCastException
        // here.
        this.dispatchAd((ExpressAd) result);
    }

    public void dispatchAd(ExpressAd item) {
        // The inherited callback field is typed AdCallback2, so it is cast back to AdCallback3 to
        // reach onAdLoaded; a null callback or item is dropped silently.
        AdCallback2 callback = this.callback;
        if(callback != null && item != null){
            ((AdCallback3) callback).onAdLoaded(item);
        }
    }
}
