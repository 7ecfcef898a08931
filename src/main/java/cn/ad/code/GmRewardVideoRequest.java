package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Rewarded video request that receives show, click, close and reward events itself. Load results
 * go to RewardVideoAdListener2.
 */
public class GmRewardVideoRequest extends RewardAdBase implements GMRewardedAdListener {
    public GMRewardAd rewardAd;

    public GmRewardVideoRequest(Context context, AdInfo adInfo, RewardListener listener) {
        super(context, adInfo, listener);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        if (activity == null) {
            onLoadFailed();
            return;
        }
        rewardAd = new GMRewardAd(activity, adItem.description);
        rewardAd.setRewardAdListener(this);
        // Orientation is 2 only when showTime is 2. Any other value gives 1.
        GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo.Builder()
                .setMuted(adItem.enabled)
                .setOrientation(adItem.showTime == 2 ? 2 : 1)
                .build();
        rewardAd.loadAd(slot, new RewardVideoAdListener2(this));
    }

    @Override
    public void show(Activity activity) {
        // Does nothing before loadAd has built the ad.
        if (rewardAd != null) {
            rewardAd.showRewardAd(activity);
        }
    }

    @Override
    public boolean isValid() {
        // Stays false until the ad is built and reports ready.
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public void onRewardedAdShow() {
        if (callback != null) {
            ((RewardListener) callback).onAdShow();
        }
    }

    @Override
    public void onRewardClick() {
        if (callback != null) {
            ((RewardListener) callback).onAdClicked();
        }
    }

    @Override
    public void onRewardedAdClosed() {
        if (callback != null) {
            ((RewardListener) callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            ((RewardListener) callback).onVideoComplete();
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // A reward is passed on only when the item exists and its verify check passed. A null or
        // failed item is dropped.
        if (callback != null && rewardItem != null && rewardItem.rewardVerify()) {
            ((RewardListener) callback).onReward();
        }
    }

    @Override
    public Object getAdObject() {
        return rewardAd;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }
}
