/*
 * Adapts internal AdEventListener4 callbacks to the public InterstitialAdListener, forwarding each
 * event only when a listener was supplied. A loaded AdInstance is wrapped in
 * InterstitialAdLoadHelper, together with this adapter, before it is handed out.
 */
package cn.ad.code;

import cn.jy.ad.sdk.ads.interstitial.InterstitialAdListener;

public class InterstitialAdListenerAdapter implements AdEventListener4 {

    public InterstitialAdListener listener;

    public InterstitialAdListenerAdapter(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdInstance ad) {
        if (listener != null) {
            listener.onInterstitialAdLoad(new InterstitialAdLoadHelper(this, ad));
        }
    }

    @Override
    public void onError(int adTypeCode, int errorCode, String message) {
        if (listener != null) {
            listener.onError(adTypeCode, errorCode, message);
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
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

}
