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
        FeedAdItem item = owner.feedItem;
        return expressView;
    }

    @Override
    public int getIndex() {
        return owner.index;
    }

    @Override
    public void render() {
        AdCallback2 callback = owner.listener;
        if (callback != null) {
            ExpressFeedAd adData = owner.feedListener;
            if (adData != null) {
                ((FeedAdCallback) callback).onRenderSuccess(adData);
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public double getPrice2() {
        double price = 0;
        try {
            price = owner.feed.getExtra().getPrice();
        } catch (Throwable ignored) {
        }

        return price;
    }
}
