package com.bytedance.msdk.api.reward;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface RewardItem {

    boolean rewardVerify();
}
