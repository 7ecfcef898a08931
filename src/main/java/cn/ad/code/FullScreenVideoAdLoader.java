package cn.ad.code;

import android.content.Context;

/**
 * Loader for type 3. Each waterfall is a FullScreenVideoSelector sharing this callback.
 */
public class FullScreenVideoAdLoader extends AbstractAdCallback {

    public FullScreenVideoAdLoader(Context context, FullScreenVideoListener2 callback) {
        super(context, callback);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        return new FullScreenVideoSelector(context, (FullScreenVideoListener2) callback, type);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onResult(Object value) {
        // The value must be a BiddableAd, otherwise the cast throws.
        if (callback != null) {
            ((FullScreenVideoListener2) callback).onAdLoaded((BiddableAd) value);
        }
    }
}
