package cn.ad.code;

import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;

/**
 * Forwards every event without a null check, so listener must not be null.
 */
public class RewardVideoAdListenerAdapter implements AdInteractionCallback {

    public final RewardVideoAdListener listener;

    public RewardVideoAdListenerAdapter(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The loaded ad is wrapped in RewardVideoAdWrapper before being handed out.
     */
    @Override
    public void onLoaded(InteractionAd ad) {
        listener.onRewardVideoAdLoad(new RewardVideoAdWrapper(this, ad));
    }

    @Override
    public void onError(int type, int code, String msg) {
        listener.onError(type, code, msg);
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    /**
     * The reward name passes through unchanged.
     */
    @Override
    public void onReward(String name) {
        listener.onReward(name);
    }
}
