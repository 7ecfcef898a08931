package cn.ad.code;

import cn.jy.ad.sdk.ads.nativ.NativeAd;

public class VideoListenerAdapter implements VideoStateListener {
    public final NativeAd.NativeVideoListener listener;

    public VideoListenerAdapter(NativeAdWrapper wrapper, NativeAd.NativeVideoListener videoListener) {
        this.listener = videoListener;
    }

    @Override
    public void onVideoError(int errcode, int extra, String message) {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoError(errcode, extra, message);
        }
    }

    @Override
    public void onVideoClicked() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoLoad() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoPause() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoResume();
        }
    }

    @Override
    public void onVideoStart() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    @Override
    public void onVideoStop() {
        NativeAd.NativeVideoListener videoListener = this.listener;
        if (videoListener != null) {
            videoListener.onVideoStop();
        }
    }
}
