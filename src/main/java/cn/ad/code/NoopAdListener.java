/*
 * Reward listener in which every method, including the two without override annotations, does
 * nothing.
 */
package cn.ad.code;

public class NoopAdListener implements RewardListener {
    
    public void onVideoComplete() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onError(int platform, int i, String s) {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onCompleted() {
    }

    public void onLoadError(int requestType, int platform, String message) {

    }

    @Override
    public void onLoaded(InteractionAd ad) {

    }
}
