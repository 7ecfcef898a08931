package cn.ad.code;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardAd owner;

    public KsRewardInteractionListener(KsRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onPageDismiss() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdClosed();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (owner.callback != null) {
            // Playback errors report ad type 10 with REWARD_VIDEO_LOAD_FAIL; the SDK's codes are
            // dropped.
            owner.callback.onError(10, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.code, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.message);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onVideoComplete();
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onAdShow();
        }
    }

    /**
     * Reward verification is reported separately from video completion, through onReward.
     */
    @Override
    public void onRewardVerify() {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onReward();
        }
    }
}
