package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reward video ad backed by TTAdSdk. rewardAd stays null until something assigns it, and show,
 * isValid and getAdObject all accept that.
 */
public class TtRewardAd extends RewardAdBase {

    public TTRewardVideoAd rewardAd;

    public TtRewardAd(Context context, AdInfo adInfo, RewardListener callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        // Uses the current activity to create the ad loader when one is available, and the
        // application context otherwise.
        Context loadContext = getActivity();
        if (loadContext == null) {
            loadContext = getAppContext();
        }
        // The slot's code id comes from adItem.description, the user id from adItem.dpUrl (an
        // empty string when unset) and the orientation from adItem.showTime.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0f, 500.0f)
                .setUserID(TextUtils.isEmpty(adItem.dpUrl) ? "" : adItem.dpUrl)
                .setOrientation(adItem.showTime);
        TTAdSdk.getAdManager().createAdNative(loadContext).loadRewardVideoAd(builder.build(), new RewardVideoListener(this));
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad has been assigned yet.
        if (rewardAd != null) {
            rewardAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean isValid() {
        // The ad is valid only while it exists and its expiration timestamp, in milliseconds, is
        // still ahead of the wall clock.
        return rewardAd != null && rewardAd.getExpirationTimestamp() > System.currentTimeMillis();
    }

    @Override
    public Object getAdObject() {
        return rewardAd;
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(rewardAd);
    }
}
