/*
 * Bridges internal AdCallback3 events to the JyAdNative banner listeners. A load result goes to
 * the load listener, with the ExpressAd wrapped in a BannerAdWrapper that also receives this
 * adapter. Show, click and close events go to interactionListener.
 */
package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyBanner;

/**
 * 横幅广告加载回调适配器
 */
public class BannerAdListenerAdapter implements AdCallback3 {
    public JyAdNative.BannerAdLoadListener loadListener;
    /**
     * Starts null and is not set by this class; until something assigns it, show, click and close
     * events are dropped.
     */
    public JyBanner.AdInteractionListener interactionListener;

    public BannerAdListenerAdapter(JyAdNative.BannerAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdLoaded(ExpressAd adData) {
        if (loadListener != null) {
            loadListener.onBannerAdLoad(new BannerAdWrapper(this, adData));
        }
    }

    @Override
    public void onError(int adNetwork, int errorCode, String errorMsg) {
        if (loadListener != null) {
            loadListener.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(View view) {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }
}
