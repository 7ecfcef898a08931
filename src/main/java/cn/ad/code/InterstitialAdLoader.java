package cn.ad.code;

import android.content.Context;

public class InterstitialAdLoader extends AbstractAdCallback {

    public InterstitialAdLoader(Context context, AdEventListener4 callback) {
        super(context, callback);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        // The type argument is passed straight to the new AdInstanceLoader.
        return new AdInstanceLoader(context, (AdEventListener4) callback, type);
    }

    @Override
    public int getType() {
        // This loader always uses type 3.
        return 3;
    }

    @Override
    public void onResult(Object value) {
        // The result must be an AdInstance; any other type throws ClassCastException.
        if (callback != null) {
            ((AdEventListener4) callback).onAdLoaded((AdInstance) value);
        }
    }
}
