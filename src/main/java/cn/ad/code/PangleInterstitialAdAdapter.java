/*
 * Passes a full-screen interstitial's show, click and close events, and its show failure, to the
 * callback of the owning GmInterstitialAd. Success events cast the callback to AdEventListener4,
 * so the owner must hold that type. The remaining video, skip, reward and lifecycle callbacks are
 * empty, so those events stop here.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

public class PangleInterstitialAdAdapter implements GMInterstitialFullAdListener {
    public final GmInterstitialAd owner;

    public PangleInterstitialAdAdapter(GmInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialFullShow() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdShow();
        }
    }

    @Override
    public void onInterstitialFullShowFail(@NonNull AdError adError) {
        if (owner.callback != null) {
            // Show failures go out under channel code 18 with the SDK's code and message
            // unchanged.
            owner.callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onInterstitialFullClick() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onInterstitialFullClosed() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClosed();
        }
    }

    /**
     * Video, skip, opened, left-application and reward events do nothing below, so none of them
     * reach the owner.
     */
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {

    }
}
