/*
 * Adapts Baidu's full-screen video listener to the FullScreenVideoListener2 held in the loader's
 * callback field. Each event reads ad.callback at the time it fires, casts it and, if it is not
 * null, forwards the matching event. onAdLoaded passes the loader itself as the loaded ad. Close
 * and skip drop the playScale value, and a download failure is not forwarded at all.
 */
package cn.ad.code;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class FullScreenAdCallback implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final FullScreenVideoLoader ad;

    public FullScreenAdCallback(FullScreenVideoLoader ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        // The callback is read again on every event, so a listener set after construction still
        // receives later events; a callback of another type throws ClassCastException.
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClose(float playScale) {
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            listener.onAdClosed();
        }
    }

    @Override
    public void playCompletion() {
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;  // 视频结束
        if (null != listener) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        // reason here points out the failed reason
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            // The failure is forwarded with 8 as the first argument and -1 as the error code, and
            // Baidu's reason text becomes the message.
            listener.onError(8, -1, reason);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            // A successful video download is reported as the video being cached.
            listener.onFullScreenVideoCached();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onAdSkip(float playScale) {
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) this.ad.callback;
        if (null != listener) {
            listener.onVideoSkipped();
        }
    }

    @Override
    public void onAdLoaded() {
        FullScreenVideoLoader loader = this.ad;
        FullScreenVideoListener2 listener = (FullScreenVideoListener2) loader.callback;
        if (null != listener) {
            listener.onAdLoaded(loader);
        }
    }
}
