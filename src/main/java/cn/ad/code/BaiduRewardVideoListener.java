/*
 * Adapts the Baidu rewarded-video listener to the loader's RewardListener. Each event it handles
 * checks adLoader.callback for null before forwarding the matching call, and failures are reported
 * as source 8 with code -1. Skip, reward verification and download success are ignored, so the
 * reward follows playback completion and not onRewardVerify.
 */
package cn.ad.code;

import com.baidu.mobads.sdk.api.RewardVideoAd;

public class BaiduRewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    // 广告加载器，用于管理和控制广告的加载过程
    public final BaiduRewardVideoAd adLoader;

    public BaiduRewardVideoListener(BaiduRewardVideoAd adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onAdClick() {
        // 广告被点击时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onAdClicked();
        }
    }

    @Override
    public void onAdClose(float v) {
        // 广告关闭时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onAdClosed();
        }
    }

    @Override
    public void onAdFailed(String s) {
        // 广告加载失败时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onError(8, -1, s);
        }
    }

    /**
     * A successful load sends two calls in order: onLoaded with the loader itself, then
     * onRewardVideoCached.
     */
    @Override
    public void onAdLoaded() {
        // 广告加载成功时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onLoaded(adLoader);
            ((RewardListener) adLoader.callback).onRewardVideoCached();
        }
    }

    @Override
    public void onAdShow() {
        // 广告展示时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onAdShow();
        }
    }

    @Override
    public void onAdSkip(float v) {
        // 广告跳过时调用
    }

    @Override
    public void onRewardVerify(boolean success) {
        // 奖励验证时调用
    }

    /**
     * A failed video download takes the same error path as onAdFailed, but with a null message.
     */
    @Override
    public void onVideoDownloadFailed() {
        // 视频下载失败时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onError(8, -1, null);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // 视频下载成功时调用
    }

    /**
     * onReward fires before onVideoComplete, so the listener sees the reward first.
     */
    @Override
    public void playCompletion() {
        // 视频播放完成时调用
        if (adLoader.callback != null) {
            ((RewardListener) adLoader.callback).onReward();
            ((RewardListener) adLoader.callback).onVideoComplete();
        }
    }
}
