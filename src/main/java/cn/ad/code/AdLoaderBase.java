/*
 * Shows an ad for the native ad's data, choosing how by the config's type, and keeps the created
 * view so destroy can release it. loadAd first resolves a context and then builds a slot from the
 * config and the native ad. Type 5 builds a FeedAdView and hands it to the subclass's loadWith.
 * Types 3 and 1 open an AdStrategyFactory dialog whose result goes to a chained callback. Any
 * throwable reports false to the listener.
 */
package cn.ad.code;

import android.content.Context;

public abstract class AdLoaderBase extends BaseAd2 {

    public AdViewBase currentAd;

    public AdLoaderBase(Context context, int type, AdInfo adInfo) {
        super(context, type, adInfo);
    }

    public void loadAd(AdActionListener listener) {
        // The context falls back from the holder's view group, cast to Context, to the stored
        // context and then to the app context.
        Context act = null;
        if (this.activityHolder != null) {
            act = (Context) this.activityHolder.getViewGroup();
        }
        if (act == null) {
            act = this.context;
        }
        if (act == null) {
            act = SpConfig.appContext;
        }
        try {
            AdSlot2 slot = null;
            if (this.nativeAd != null && this.nativeAd.getAdData() != null) {
                slot = new AdSlot2(this.adConfig, this.nativeAd);
            }
            DefaultAdView config = this.adConfig;
            // If the context, slot or config is missing, or the type is not 5, 3 or 1, nothing
            // happens and the listener is never called.
            if (act != null && slot != null && config != null) {
                AdViewBase adView;
                if (config.type == 5) {
                    adView = new FeedAdView(act, this.adConfig, slot);
                    this.currentAd = adView;
                    loadWith(adView, listener);
                } else if (config.type == 3) {
                    AdStrategyFactory factory = new AdStrategyFactory(act, this.nativeAd, config);
                    factory.showDialog(new ChainedResultCallback(this, factory, listener));
                } else if (config.type == 1) {
                    AdStrategyFactory factory = new AdStrategyFactory(act, this.nativeAd, config);
                    factory.showDialog(new ChainedResultCallback(this, factory, listener));
                }
            }
        } catch (Throwable ignored) {
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    public abstract void loadWith(AdViewBase adView, AdActionListener listener);

    @Override
    public void destroy() {
        super.destroy();
        AdViewBase adViewBase = this.currentAd;
        if (adViewBase != null) {
            adViewBase.destroy();
        }
        this.currentAd = null;
    }
}
