/*
 * Passes JD interstitial events to the slot's callback as an AdEventListener4: a successful render
 * counts as loaded, and exposure, close and click map directly, while load success alone triggers
 * nothing. Failures go to onError with type 19 for loading and 14 for rendering, always with the
 * SDK_NO_AD_MATCH message, so the SDK's code is kept but its message is dropped.
 */
package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.interstitial.JADInterstitialListener;

public class InterstitialAdListener2 implements JADInterstitialListener {
    public final JadInterstitialAd adSlot;

    public InterstitialAdListener2(JadInterstitialAd adSlot) {
        this.adSlot = adSlot;
    }

    /**
     * Loaded is signalled only after rendering succeeds, not from onLoadSuccess.
     */
    @Override
    public void onRenderSuccess(View view) {
        if (adSlot.callback != null) {
            ((AdEventListener4) adSlot.callback).onAdLoaded(adSlot);
        }
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onRenderFailure(int errorCode, String message) {
        if (adSlot.callback != null) {
            adSlot.callback.onError(14, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onLoadFailure(int errorCode, String message) {
        if (adSlot.callback != null) {
            adSlot.callback.onError(19, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onExposure() {
        if (adSlot.callback != null) {
            ((AdEventListener4) adSlot.callback).onAdShow();
        }
    }

    @Override
    public void onClose() {
        if (adSlot.callback != null) {
            ((AdEventListener4) adSlot.callback).onAdClosed();
        }
    }

    @Override
    public void onClick() {
        if (adSlot.callback != null) {
            ((AdEventListener4) adSlot.callback).onAdClicked();
        }
    }
}
