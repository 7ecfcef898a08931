package cn.ad.code;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class FullScreenAdCallback implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenVideoLoader ad;

    public FullScreenAdCallback(FullScreenVideoLoader ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClose(float playScale) {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onAdClosed();
        }
    }

    @Override
    public void playCompletion() {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;  // 视频结束
        if (null != listener) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        // reason here points out the failed reason
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onAdError(8, -1, reason);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onAdSkip(float playScale) {
        FullVideoCallback listener = (FullVideoCallback) this.ad.adListener;
        if (null != listener) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onAdLoaded() {
        FullScreenVideoLoader loader = this.ad;
        FullVideoCallback listener = (FullVideoCallback) loader.adListener;
        if (null != listener) {
            listener.onAdLoaded(loader);
        }
    }
}
