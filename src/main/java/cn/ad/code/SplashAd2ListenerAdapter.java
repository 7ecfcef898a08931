package cn.ad.code;

import cn.jy.ad.sdk.ads.splash.SplashAd2Listener;

/**
 * Bridges internal events to the public splash listener; every event is dropped while listener is
 * null.
 */
public class SplashAd2ListenerAdapter implements ExpressAdInteraction {
    public SplashAd2Listener listener;

    public SplashAd2ListenerAdapter(SplashAd2Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ValidAd ad) {
        if (listener != null) {
            // The wrapper reports a bidding success as it is created, before the listener receives
            // it.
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
