/*
 * Presents a feed loader's result as an express ad. The view is held directly, while render
 * success and price are read from the owning loader's state.
 */
package cn.ad.code;

import android.view.View;

public class ExpressAdWrapper extends ExpressAdBase {
    public final JadFeedLoader owner;
    public View expressView;

    public ExpressAdWrapper(JadFeedLoader feedLoader, View expressView) {
        this.owner = feedLoader;
        this.expressView = expressView;
    }

    @Override
    public View getNativeExpressView() {
        return expressView;
    }

    @Override
    public void render() {
        // Render only reports success. It needs both the loader's callback and its feedListener
        // wrapper set, and the callback must be a FeedAdCallback.
        AdCallback2 callback = owner.callback;
        if (callback != null) {
            ExpressAdWrapper adData = owner.feedListener;
            if (adData != null) {
                ((FeedAdCallback) callback).onRenderSuccess(adData);
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public double getPrice() {
        // Price falls back to 0 if the feed, its extra or the lookup is missing or throws.
        double price = 0;
        try {
            price = owner.feed.getExtra().getPrice();
        } catch (Throwable ignored) {
        }

        return price;
    }
}
