/*
 * Exposes an InteractionAd through the JyRewardVideo interface. The getters return 0 or false when
 * the wrapped ad is null and delegate to it otherwise. Bidding reports convert the map with
 * AdStorage.toParams before forwarding it. The interaction listener is stored on the owning
 * JyRewardVideoAdapter rather than on the wrapped ad, and showAd reports a bidding success with
 * empty params before calling show.
 */
package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.jyapi.JyRewardVideo;

import java.util.Map;

public class RewardVideoAdWrapper2 implements JyRewardVideo {
    public InteractionAd ad;
    public final JyRewardVideoAdapter owner;

    public RewardVideoAdWrapper2(JyRewardVideoAdapter rewardAdLoader, InteractionAd interactionAd) {
        this.owner = rewardAdLoader;
        this.ad = interactionAd;
    }

    @Override
    public int getEcpm() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getEcpm() : 0;
    }

    @Override
    public int getInteractionType() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getInteractionType() : 0;
    }

    @Override
    public int getUnionType() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getUnionType() : 0;
    }

    @Override
    public boolean isValid() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) && interactionAd.isValid();
    }

    @Override
    public void reportBiddingFail(Map map) {
        AdEventListener3 baseAd = this.ad;
        if (null != baseAd) {
            baseAd.reportBiddingFail(AdStorage.toParams(map));
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        AdEventListener3 baseAd = this.ad;
        if (null != baseAd) {
            baseAd.reportBiddingSuccess(AdStorage.toParams(map));
        }
    }

    @Override
    public void setAdInteractionListener(JyRewardVideo.AdInteractionListener listener) {
        // The listener is stored on the owner, so every wrapper sharing that adapter sees the same
        // listener, and the most recent call replaces it.
        this.owner.interactionListener = listener;
    }

    @Override
    public void showAd(Activity activity) {
        AdEventListener3 baseAd = this.ad;
        if (null != baseAd) {
            // Each show first reports a bidding success with empty params, even if
            // reportBiddingSuccess was already called with real values. Nothing happens when the
            // wrapped ad is null.
            baseAd.reportBiddingSuccess(AdStorage.emptyParams());
            this.ad.show(activity);
        }
    }

    @Override
    public void destroy() { /* do nothing */ }
}
