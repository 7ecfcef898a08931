package cn.jy.ad.sdk.ads.rewardvideo;

import cn.jy.ad.sdk.ads.CommonListener;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface RewardVideoAdListener extends CommonListener {

    void onRewardVideoAdLoad(RewardVideoAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onReward(String name);
}
