package cn.ad.code;

public interface RewardListener extends AdCallback2 {

    //广告请求成功
    void onLoaded(InteractionAd ad);
    //广告请求错误
    void onError(int type, int code, String msg);

    //广告展示
    void onAdShow();
    //点击广告
    void onAdClicked();
    //广告关闭
    void onAdClosed();

    //视频播放完成
    void onVideoComplete();
    //视频缓存成功
    void onRewardVideoCached();
    //广告奖励发放
    void onReward();

    void onCompleted();
}
