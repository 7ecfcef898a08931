package cn.ad.code;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Adapts RewardVideoADListener events to the owner's callback. The callback is read on each event,
 * so one assigned later is still used.
 */
public class RewardVideoAdListener implements RewardVideoADListener {
    public final RewardVideoAdapter owner;

    public RewardVideoAdListener(RewardVideoAdapter owner) {
        this.owner = owner;
    }

    /**
     * May return null; every event checks before forwarding.
     */
    public RewardListener target() {
        return (RewardListener) owner.callback;
    }

    @Override
    public void onADLoad() {
        if (target() != null) {
            target().onLoaded(owner);
        }
    }

    @Override
    public void onVideoCached() {
        if (target() != null) {
            target().onRewardVideoCached();
        }
    }

    @Override
    public void onADShow() {
        if (target() != null) {
            target().onAdShow();
        }
    }

    /**
     * The reward map is discarded.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        if (target() != null) {
            target().onReward();
        }
    }

    @Override
    public void onADClick() {
        if (target() != null) {
            target().onAdClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        if (target() != null) {
            target().onVideoComplete();
        }
    }

    @Override
    public void onADClose() {
        if (target() != null) {
            target().onAdClosed();
        }
    }

    /**
     * Errors are reported with type 2 and the SDK's own code and message.
     */
    @Override
    public void onError(AdError error) {
        if (target() != null) {
            target().onError(2, error.getErrorCode(), error.getErrorMsg());
        }
    }
}
