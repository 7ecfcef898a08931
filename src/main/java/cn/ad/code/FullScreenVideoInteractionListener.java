package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Forwards show, bar click and close to the owner's callback, which must be an AdEventListener4.
 * Video completion and skip are dropped.
 */
public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final TtFullScreenInterstitialAd owner;

    public FullScreenVideoInteractionListener(TtFullScreenInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // A click on the video bar is reported as an ad click.
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
