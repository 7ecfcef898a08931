package cn.ad.code;

/**
 * Bridges reward-listener events to a full-screen ad's callback. Load and cache events are
 * ignored.
 */
public class FullScreenVideoListener implements RewardListener {
    public final FullScreenVideoAd2 owner;

    public FullScreenVideoListener(FullScreenVideoAd2 owner) {
        this.owner = owner;
    }

    /**
     * The cast fails for any other callback type; callers check for null first.
     */
    public final FullScreenVideoListener2 target() {
        return (FullScreenVideoListener2) owner.callback;
    }

    @Override
    public void onLoaded(InteractionAd ad) {
    }

    @Override
    public void onError(int type, int code, String msg) {
        if (owner.callback != null) {
            owner.callback.onError(type, code, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (owner.callback != null) {
            target().onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            target().onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (owner.callback != null) {
            target().onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (owner.callback != null) {
            target().onVideoComplete();
        }
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onReward() {
        // The reward is delivered at most once per owner.
        if (owner.rewardGranted) {
            return;
        }
        // The flag is set before forwarding, so a reentrant call from onReward also returns early.
        FullScreenVideoAd2.setRewardGranted(owner, true);
        // Only a RewardVideoAdImpl callback receives the reward; other callbacks get nothing.
        if (owner.callback instanceof RewardVideoAdImpl) {
            ((RewardVideoAdImpl) owner.callback).onReward();
        }
    }

    @Override
    public void onCompleted() {
    }
}
