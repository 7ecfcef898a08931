/*
 * Adapts internal express-ad callbacks to the Jy SplashAdListener. A bound ad is wrapped in a
 * SplashAdAdapter tied to this adapter, and errors, clicks, closes and shows are forwarded.
 * Exposure events are dropped. A null listener makes every call do nothing.
 */
package cn.ad.code;

import cn.jy.ad.sdk.ads.splash.SplashAdListener;

public class SplashListenerAdapter implements ExpressAdInteraction {

    public SplashAdListener listener;

    public SplashListenerAdapter(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ValidAd ad) {
        if (listener != null) {
            // onBind is reported to the listener as the splash ad having loaded.
            listener.onSplashAdLoad(new SplashAdAdapter(this, ad));
        }
    }

    @Override
    public void onError(int adType, int errCode, String errMsg) {
        if (listener != null) {
            listener.onError(adType, errCode, errMsg);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
