package cn.ad.code;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Maps TTRewardVideoAd interaction events onto the owner's RewardListener. Every method checks
 * callback for null.
 */
public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final TtRewardAd owner;

    public RewardInteractionListener(TtRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdShow();
        }
    }

    /**
     * Clicks on the video bar count as ad clicks.
     */
    @Override
    public void onAdVideoBarClick() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onVideoComplete();
        }
    }

    /**
     * RewardListener has no skip event, so skips are dropped.
     */
    @Override
    public void onSkippedVideo() {
    }

    /**
     * A reward is forwarded only when marked valid. rewardType and extras are discarded.
     */
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        if (isRewardValid && owner.callback != null) {
            ((RewardListener) owner.callback).onReward();
        }
    }
}
