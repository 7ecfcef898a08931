package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

import java.util.Map;

public class RewardVideoAdapter extends RewardAdBase {

    public AdTaskInfo rewardListener;
    public SparseArray sparseArray;
    public ViewGroupRef verifyOptions;
    public RewardVideoAD rewardVideoAd;

    public RewardVideoAdapter(Context activity, AdInfo adInfo, RewardVideoCallback callback) {
        super(activity, adInfo, callback);
        rewardListener = new AdTaskInfoImpl(this);
    }

    @Override
    public boolean isValid() {
        try {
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
    public void loadRewardAd() {

        AdViewUtils.reportEvent2(context, adInfo.title, adInfo.imageUrl);

        rewardVideoAd = new RewardVideoAD(context, adInfo.description, new RewardVideoAdListener(this), !adInfo.enabled);
        try {
            String versionText = String.valueOf(AdViewUtils.getBuiltInPluginVersion());
            if (!TextUtils.isEmpty(versionText)) {
                int i = Integer.parseInt(versionText);
                if (i >= 1200) {
                    String userId = adInfo.dpUrl;
                    String customData = this.adInfo.secondaryUrl;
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

    @Override
    public void setExtras(Map map) {
        RewardVideoUtils.setExtras(rewardVideoAd, map);
    }

    @Override
    public void setLossInfo(Map map) {
        RewardVideoUtils.setLossInfo(rewardVideoAd, map);
    }

    @Override
    public void showRewardVideo(Activity activity) {
        rewardVideoAd.showAD(activity);
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public int getInteractionType() {
        return RewardVideoUtils.getInteractionType(rewardVideoAd);
    }
}
