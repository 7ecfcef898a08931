package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyFullScreenVideo;

public class FullScreenAdLoader implements FullScreenVideoListener2 {

    public JyAdNative.FullScreenVideoAdLoadListener loadListener;
    public JyFullScreenVideo.AdInteractionListener interactionListener;

    public FullScreenAdLoader(JyAdNative.FullScreenVideoAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onAdLoaded(final BiddableAd resource) {
        if (this.loadListener != null) {
            this.loadListener.onFullScreenVideoAdLoad(new FullScreenVideoWrapper(this, resource));
        }
    }

    @Override
    public void onError(int category, int errorCode, String errorMessage) {
        if (this.loadListener != null) {
            this.loadListener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onAdShow() {
        if (this.interactionListener != null) {
            this.interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (this.interactionListener != null) {
            this.interactionListener.onAdClicked();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (this.interactionListener != null) {
            this.interactionListener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onAdClosed() {
        if (this.interactionListener != null) {
            this.interactionListener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (this.interactionListener != null) {
            this.interactionListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoSkipped() {
        if (this.interactionListener != null) {
            this.interactionListener.onVideoSkipped();
        }
    }
}
