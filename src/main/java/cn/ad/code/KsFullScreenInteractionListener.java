/*
 * Forwards interaction events from the full-screen video SDK to the owning ad's AdEventListener4.
 * A page dismiss becomes a close, the start of play becomes a show, and clicks pass through. Skip
 * and play-end events are ignored. Each event reads the callback again and skips it when null.
 */
package cn.ad.code;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoAd3 owner;

    public KsFullScreenInteractionListener(FullScreenVideoAd3 fullScreenVideoAd3) {
        this.owner = fullScreenVideoAd3;
    }

    @Override
    public void onPageDismiss() {
        AdEventListener4 callback = (AdEventListener4) this.owner.callback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onVideoPlayStart() {
        // The show is signaled when the video starts playing, since this listener has no separate
        // exposure callback.
        AdEventListener4 callback = (AdEventListener4) this.owner.callback;
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // The SDK's code and extra values are discarded. Type 10 with the fixed
        // REWARD_VIDEO_LOAD_FAIL code and message is sent instead.
        AdEventListener4 callback = (AdEventListener4) this.owner.callback;
        if (callback != null) {
            callback.onError(10, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.code,
                    AdErrorCode.REWARD_VIDEO_LOAD_FAIL.message);
        }
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onAdClicked() {
        AdEventListener4 callback = (AdEventListener4) this.owner.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
    }
}
