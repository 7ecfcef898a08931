/*
 * Forwards Pangle splash events to the splash loader's AdResultListener; a show triggers both
 * onAdShow and onAdExposure, in that order.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdListenerAdapter implements CSJSplashAd.SplashAdListener {

    public final SplashAdLoader splashAd;

    public SplashAdListenerAdapter(SplashAdLoader splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        AdCallback2 callback = splashAd.callback;
        if (callback != null) {
            ((AdResultListener) callback).onAdShow();
            ((AdResultListener) splashAd.callback).onAdExposure();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        AdCallback2 callback = splashAd.callback;
        if (callback != null) {
            ((AdResultListener) callback).onAdClicked();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        AdCallback2 callback = splashAd.callback;
        if (callback != null) {
            ((AdResultListener) callback).onAdDismiss();
        }
    }
}
