package cn.ad.code;

import android.view.View;

import java.util.List;

/**
 * Implements every NativeAdCallback method as a no-op, including the error callbacks, so an
 * instance used as is drops all events. Subclasses override only the events they need.
 */
public class VideoAdListener implements NativeAdCallback {

    @Override
    public void onAdsLoaded(VideoAdBase ad, List items) {
    }

    @Override
    public void onError(int type, int code, String msg) {
    }

    @Override
    public void onAdError(NativeExpressAd ad, int code, String message) {
    }

    @Override
    public void onAdShow(NativeExpressAd ad, View adView) {
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
    }

    @Override
    public void onAdExpired(NativeExpressAd ad) {
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
    }

    @Override
    public void onVideoLoad(NativeExpressAd ad) {
    }

    @Override
    public void onVideoStart(NativeExpressAd ad) {
    }

    @Override
    public void onVideoContinue(NativeExpressAd ad) {
    }

    @Override
    public void onVideoPause(NativeExpressAd ad) {
    }

    @Override
    public void onVideoComplete(NativeExpressAd ad) {
    }

    @Override
    public void onVideoError(NativeExpressAd ad, int code, String message) {
    }

    @Override
    public void onVideoProgress(NativeExpressAd ad, long progress, long duration) {
    }
}
