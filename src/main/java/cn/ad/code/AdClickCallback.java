package cn.ad.code;

import android.view.View;

/**
 * Turns a view-bound event into a click on the loader's listener, whatever the load state.
 */
public class AdClickCallback implements ViewBindCallback {
    public final ExpressAdImpl owner;
    public final AdDataLoader loader;

    public AdClickCallback(ExpressAdImpl owner, AdDataLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onViewBound(View view, LoadState state) {
        // If the loader has no listener, the click is ignored.
        if (loader.listener != null) {
            loader.listener.onAdClick(owner, view);
        }
    }
}
