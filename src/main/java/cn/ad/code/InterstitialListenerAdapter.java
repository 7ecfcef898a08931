/*
 * Bridges internal interstitial events to the public listeners. Load results go to the load
 * listener given at construction, while click, close and show go to interactionListener.
 */
package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyInterstitial;

public class InterstitialListenerAdapter implements AdEventListener4 {

    public JyAdNative.InterstitialAdLoadListener loadListener;
    /**
     * Null until assigned from outside; while it is null, interaction events are dropped.
     */
    public JyInterstitial.AdInteractionListener interactionListener;

    public InterstitialListenerAdapter(JyAdNative.InterstitialAdLoadListener interstitialAdListener) {
        this.loadListener = interstitialAdListener;
    }


    @Override
    public void onAdLoaded(AdInstance adInstance) {
        // Wraps the loaded instance together with this adapter before handing it on.
        if (loadListener != null)
            loadListener.onInterstitialAdLoad(new InterstitialAdWrapper(this, adInstance));
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {
        // The error type is not passed on; only the code and message reach the listener.
        if (loadListener != null)
            loadListener.onError(errorCode, errorMessage);
    }

    @Override
    public void onAdClicked() {
        if (interactionListener != null)
            interactionListener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null)
            interactionListener.onAdClose();
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null)
            interactionListener.onAdShow();
    }
}
