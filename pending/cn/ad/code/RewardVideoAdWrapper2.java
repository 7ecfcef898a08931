package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.jyapi.JyRewardVideo;

import java.util.Map;

public class RewardVideoAdWrapper2 implements JyRewardVideo {
    public InteractionAd ad;
    public final RewardAdLoader owner;

    public RewardVideoAdWrapper2(RewardAdLoader rewardAdLoader, InteractionAd interactionAd) {
        this.owner = rewardAdLoader;
        this.ad = interactionAd;
    }

    @Override
    public int getEcpm() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getEcpm() : 0;
    }

    @Override
    public int getInteractionType() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getInteractionType() : 0;
    }

    @Override
    public int getUnionType() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) ? interactionAd.getUnionType() : 0;
    }

    @Override
    public boolean isValid() {
        InteractionAd interactionAd = this.ad;
        return (null != interactionAd) && interactionAd.isValid();
    }

    @Override
    public void reportBiddingFail(Map map) {
        BaseAd baseAd = this.ad;
        if (null != baseAd) {
            baseAd.reportBiddingFail(AdStorage.convertMap(map));
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BaseAd baseAd = this.ad;
        if (null != baseAd) {
            baseAd.reportBiddingSuccess(AdStorage.convertMap(map));
        }
    }

    @Override
    public void setAdInteractionListener(JyRewardVideo.AdInteractionListener listener) {
        this.owner.interactionListener = listener;
    }

    @Override
    public void showAd(Activity activity) {
        BaseAd baseAd = this.ad;
        if (null != baseAd) {
            baseAd.reportBiddingSuccess(AdStorage.defaultBiddingInfo());
            this.ad.show(activity);
        }
    }

    @Override
    public void destroy() { /* do nothing */ }
}
