package cn.ad.code;

public class NoopAdListener implements RewardVideoCallback {
    @Override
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
    public void onVideoLoaded() {
    }

    @Override
    public void onLoadError(int requestType, int platform, String message) {

    }

    @Override
    public void onAdLoaded(InteractionAd ad) {

    }
}
