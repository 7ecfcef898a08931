package cn.ad.code;

public interface FullScreenVideoListener2 extends AdCallback2 {

    void onAdLoadedData(BiddableAd adInfo);

    void onAdLoaded();

    void onAdShow();

    void onVideoComplete();

    void onAdClicked();

    void onAdClosed();

    void onFullScreenVideoCached();

}
