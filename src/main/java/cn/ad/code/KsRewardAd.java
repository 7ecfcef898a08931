/*
 * Kuaishou reward video ad (type 10). loadAd initializes the SDK with the app name and logo from
 * adItem and a RewardVideoRequest carrying the slot id from adItem.description. show, the bidding
 * reports and the interaction type all work on rewardAd through KsSdkHelper or the SDK object.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.Map;

public class KsRewardAd extends RewardAdBase {
    public KsRewardVideoAd rewardAd;

    public KsRewardAd(Context context, AdInfo adInfo, RewardListener callback) {
        super(context, adInfo, callback);
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadAd() {
        String appId = this.adItem.description;
        String appName = this.adItem.title;
        String appLogo = this.adItem.imageUrl;
        KsSdkHelper.initSdk(this.context, appName, appLogo, new RewardVideoRequest(this, appId));
    }

    @Override
    public int getInteractionType() {
        return KsSdkHelper.reverseInteractionType(rewardAd);
    }

    @Override
    public void reportBiddingFail(Map reason) {
        KsSdkHelper.reportExposureFailed(rewardAd, reason);
    }

    @Override
    public void show(Activity activity) {
        // showTime 2 selects landscape; sound is enabled only when adItem.enabled is false.
        boolean landscapeShow = adItem.showTime == 2;
        boolean sound = !adItem.enabled;
        KsVideoPlayConfig config = (new KsVideoPlayConfig.Builder()).videoSoundEnable(sound).showLandscape(landscapeShow).build();
        rewardAd.showRewardVideoAd(activity, config);
    }

    @Override
    public Object getAdObject() {
        return rewardAd;
    }

    @Override
    public void reportBiddingSuccess(Map info) {
        KsSdkHelper.reportBidEcpm(rewardAd, info);
    }

    @Override
    public boolean isValid() {
        // Until rewardAd exists, validity falls back to isCacheValid.
        return rewardAd != null ? rewardAd.isAdEnable() : isCacheValid();
    }
}
