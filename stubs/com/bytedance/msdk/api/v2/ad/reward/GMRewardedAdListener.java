package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.reward.RewardItem;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMRewardedAdListener {

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onRewardVerify(RewardItem rewardItem);
}
