package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.interstitial.JADInterstitialListener;

public class InterstitialAdListener2 implements JADInterstitialListener {
    public final InterstitialAdRequest adSlot;

    public InterstitialAdListener2(InterstitialAdRequest adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void onRenderSuccess(View view) {
        if (adSlot.listener != null) {
            adSlot.listener.onAdLoaded(adSlot);
        }
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onRenderFailure(int errorCode, String message) {
        if (adSlot.listener != null) {
            adSlot.listener.onFailed(14, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onLoadFailure(int errorCode, String message) {
        if (adSlot.listener != null) {
            adSlot.listener.onFailed(19, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onExposure() {
        if (adSlot.listener != null) {
            adSlot.listener.onAdShow();
        }
    }

    @Override
    public void onClose() {
        if (adSlot.listener != null) {
            adSlot.listener.onAdClosed();
        }
    }

    @Override
    public void onClick() {
        if (adSlot.listener != null) {
            adSlot.listener.onAdClicked();
        }
    }
}
