/*
 * Drives a RewardVideoAD. loadAd creates it for the item's placement, attaches a download-confirm
 * listener and, when allowed, server-side verification options, then starts the load. show, the
 * bidding reports and the interaction type all use that same instance, and show calls it directly,
 * so loadAd must run before show.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

import java.util.Map;

public class RewardVideoAdapter extends RewardAdBase {

    public SparseArray sparseArray;
    public ViewGroupRef verifyOptions;
    public RewardVideoAD rewardVideoAd;

    public RewardVideoAdapter(Context activity, AdInfo adInfo, RewardListener callback) {
        super(activity, adInfo, callback);
    }

    @Override
    public boolean isValid() {
        try {
            // A missing ad, or an exception from the SDK's own check, falls back to the base
            // class's validity.
            if (rewardVideoAd != null) {
                return rewardVideoAd.isValid();
            }
        } catch (Throwable ignored) {
        }
        return super.isValid();
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public void loadAd() {

        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);

        rewardVideoAd = new RewardVideoAD(context, adItem.description, new RewardVideoAdListener(this), !adItem.enabled);
        rewardVideoAd.setDownloadConfirmListener(new DownloadConfirmListener2());
        try {
            // Verification options need a plugin version of at least 1200 and a non-empty dpUrl.
            // secondaryUrl is added as custom data only when present. A version text that is not
            // an integer, or any other failure, skips the options, but the ad still loads.
            String versionText = String.valueOf(BiddingUtils.getBuiltInPluginVersion());
            if (!TextUtils.isEmpty(versionText)) {
                int i = Integer.parseInt(versionText);
                if (i >= 1200) {
                    String userId = adItem.dpUrl;
                    String customData = this.adItem.secondaryUrl;
                    if (!TextUtils.isEmpty(userId)) {
                        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
                        builder.setUserId(userId);
                        if (!TextUtils.isEmpty(customData)) {
                            builder.setCustomData(customData);
                        }
                        rewardVideoAd.setServerSideVerificationOptions(builder.build());
                    }
                }

            }
        } catch (Throwable ignored) {
        }

        rewardVideoAd.loadAD();
    }

    /**
     * Win and loss reports go to BiddingUtils with the ad and the given map.
     */
    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingUtils.reportBiddingWin(rewardVideoAd, map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingUtils.reportBiddingLoss(rewardVideoAd, map);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.showAD(activity);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public int getInteractionType() {
        return BiddingUtils.checkApkInstalled(rewardVideoAd);
    }
}
