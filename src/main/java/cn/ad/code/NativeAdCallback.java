package cn.ad.code;

import android.view.View;

import java.util.List;

public interface NativeAdCallback extends AdCallback2 {

    /**
     * Load delivers the owning ad with its items. Every later event names the single item it
     * concerns.
     */
    void onAdsLoaded(VideoAdBase ad, List items);

    void onAdError(NativeExpressAd ad, int code, String message);

    void onAdShow(NativeExpressAd ad, View adView);

    void onAdClick(NativeExpressAd ad);

    void onAdExpired(NativeExpressAd ad);

    void onRenderSuccess(NativeExpressAd ad, float width, float height);

    void onVideoLoad(NativeExpressAd ad);

    void onVideoStart(NativeExpressAd ad);

    void onVideoContinue(NativeExpressAd ad);

    void onVideoPause(NativeExpressAd ad);

    void onVideoComplete(NativeExpressAd ad);

    void onVideoError(NativeExpressAd ad, int code, String message);

    /**
     * Progress and duration are passed on as reported.
     */
    void onVideoProgress(NativeExpressAd ad, long progress, long duration);
}
