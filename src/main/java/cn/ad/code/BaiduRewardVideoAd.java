package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.util.Map;

public class BaiduRewardVideoAd extends RewardAdBase {
    public RewardVideoAd rewardAd;

    public BaiduRewardVideoAd(Context context, AdInfo adInfo, RewardListener listener) {
        super(context, adInfo, listener);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent8(context, adItem.title, adItem.imageUrl);
        rewardAd = new RewardVideoAd(context, adItem.description, new BaiduRewardVideoListener(this));
        rewardAd.setAppSid(adItem.title);
        rewardAd.load();
    }

    @Override
    public void show(Activity activity) {
        if (rewardAd != null) {
            rewardAd.show();
        }
    }

    @Override
    public boolean isValid() {
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public Object getAdObject() {
        return rewardAd;
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(rewardAd, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(rewardAd, map);
    }

    @Override
    public int getAdType() {
        return 8;
    }
}
