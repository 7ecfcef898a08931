package cn.ad.code;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * Wraps one draw-feed ad. Its events go to the holder's callback, which must be a
 * NativeAdCallback.
 */
public class TtDrawFeedAd extends ExpressAdBase implements MediationExpressRenderListener {

    public final TtNativeAd adHolder;
    public final TTFeedAd feedAd;

    public TtDrawFeedAd(TtNativeAd adHolder, TTFeedAd feedAd) {
        this.adHolder = adHolder;
        this.feedAd = feedAd;
        // Every ad from one load takes the holder's price.
        setValue(adHolder.price);
        // Listeners are attached in the constructor, before render can be called.
        feedAd.setExpressRenderListener(this);
        feedAd.setVideoAdListener(new FeedVideoAdListener(this));
        feedAd.setDownloadListener(new TtDownloadListener(adHolder));
    }

    @Override
    public View getNativeExpressView() {
        return feedAd.getAdView();
    }

    @Override
    public void render() {
        feedAd.render();
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(feedAd);
    }

    @Override
    public void destroy() {
        // Releases only this SDK ad. The holder is untouched.
        feedAd.destroy();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        if (adHolder.callback != null) {
            ((NativeAdCallback) adHolder.callback).onRenderSuccess(this, width, height);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The SDK passes the message before the code, and the callback takes the code first.
        if (adHolder.callback != null) {
            ((NativeAdCallback) adHolder.callback).onAdError(this, code, message);
        }
    }

    @Override
    public void onAdClick() {
        if (adHolder.callback != null) {
            ((NativeAdCallback) adHolder.callback).onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        if (adHolder.callback != null) {
            ((NativeAdCallback) adHolder.callback).onAdShow(this, feedAd.getAdView());
        }
    }
}
