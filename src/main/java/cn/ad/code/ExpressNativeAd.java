package cn.ad.code;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Wraps a TT express ad and routes its events to owner.callback as feed or native callbacks. Any
 * other callback type receives nothing.
 */
public class ExpressNativeAd extends ExpressAdBase implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdItem2 owner;
    public final TTNativeExpressAd expressAd;

    public ExpressNativeAd(AdItem2 owner, TTNativeExpressAd expressAd) {
        this.owner = owner;
        this.expressAd = expressAd;
        // The value is set from owner.price once, at construction.
        setValue(owner.price);
        expressAd.setExpressInteractionListener(this);
        expressAd.setDownloadListener(new TtDownloadListener(owner));
    }

    @Override
    public View getNativeExpressView() {
        return expressAd.getExpressAdView();
    }

    @Override
    public void render() {
        expressAd.render();
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(expressAd);
    }

    @Override
    public void destroy() {
        expressAd.destroy();
    }

    @Override
    public void onAdClicked(View view, int type) {
        // FeedAdCallback is checked first, so a callback implementing both interfaces gets only
        // the feed variant.
        if (owner.callback instanceof FeedAdCallback) {
            ((FeedAdCallback) owner.callback).onAdClick(this);
        } else if (owner.callback instanceof NativeAdCallback) {
            ((NativeAdCallback) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // Only the native variant receives the shown view.
        if (owner.callback instanceof FeedAdCallback) {
            ((FeedAdCallback) owner.callback).onAdShow(this);
        } else if (owner.callback instanceof NativeAdCallback) {
            ((NativeAdCallback) owner.callback).onAdShow(this, view);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // TT passes message before code, while both callbacks take code before message.
        if (owner.callback instanceof FeedAdCallback) {
            ((FeedAdCallback) owner.callback).onRenderFail(this, code, message);
        } else if (owner.callback instanceof NativeAdCallback) {
            ((NativeAdCallback) owner.callback).onAdError(this, code, message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (owner.callback instanceof FeedAdCallback) {
            ((FeedAdCallback) owner.callback).onRenderSuccess(this, width, height);
        } else if (owner.callback instanceof NativeAdCallback) {
            ((NativeAdCallback) owner.callback).onRenderSuccess(this, width, height);
        }
    }
}
