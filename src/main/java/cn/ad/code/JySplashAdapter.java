package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JySplash;

public class JySplashAdapter implements ExpressAdInteraction {
    /**
     * interactionListener starts null and is set from outside; until then, click, close and show
     * events are dropped.
     */
    public JyAdNative.SplashAdLoadListener loadListener;
    public JySplash.AdInteractionListener interactionListener;

    public JySplashAdapter(JyAdNative.SplashAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onBind(ValidAd ad) {
        if (loadListener != null) {
            // Each bound ad is wrapped together with this adapter.
            loadListener.onSplashAdLoad(new SplashAdWrapper(this, ad));
        }
    }

    @Override
    public void onError(int adType, int errCode, String errMsg) {
        // The ad type is dropped; only the code and message reach the load listener.
        if (loadListener != null) {
            loadListener.onError(errCode, errMsg);
        }
    }

    @Override
    public void onAdClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    /**
     * Exposure is not forwarded; only onAdShow reaches the listener.
     */
    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }
}
