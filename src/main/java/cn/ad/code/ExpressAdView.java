/*
 * Wraps a rendered express view with its loader; the height and render callbacks read the loader's
 * current state at call time.
 */
package cn.ad.code;

import android.view.View;

/** 模板广告实例 */
public class ExpressAdView extends ExpressAdBase {

    public final JadExpressAdLoader owner;
    public View expressView;

    public ExpressAdView(JadExpressAdLoader view, View adView) {
        super();
        owner = view;
        expressView = adView;
    }

    @Override
    public View getNativeExpressView() {
        ExpressAdConfig config = owner.adConfig;
        return expressView;
    }

    @Override
    public int getExpressHeight() {
        return owner.expressHeight;
    }

    @Override
    public void render() {
        JadExpressAdLoader view = owner;
        AdCallback2 callback = view.listener;
        // Success is reported only when the loader has both a listener and an expressAd. The
        // listener must be a FeedAdCallback, or the cast throws.
        if (callback != null && view.expressAd != null) {
            ((FeedAdCallback) callback).onRenderSuccess(view.expressAd);
        }
    }

    @Override
    public void destroy() {
    }
}
