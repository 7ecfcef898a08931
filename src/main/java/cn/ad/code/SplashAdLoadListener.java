package cn.ad.code;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Load success alone is ignored. The ad counts as loaded only after it renders.
 */
public class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdLoader owner;

    public SplashAdLoadListener(SplashAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        if (owner.callback != null) {
            owner.callback.onError(owner.getAdType(), error.getCode(), error.getMsg());
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // The ad and its view are stored before notifying, so the callback can already read them
        // from owner.
        owner.splashAd = ad;
        owner.view = ad.getSplashView();
        ad.setSplashAdListener(new SplashAdListenerAdapter(owner));
        if (owner.callback != null) {
            ((AdResultListener) owner.callback).onAdLoaded(owner);
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // Render failures go through the same error path as load failures.
        onSplashLoadFail(error);
    }
}
