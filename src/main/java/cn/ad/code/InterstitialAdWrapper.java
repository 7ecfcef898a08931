/*
 * Exposes an AdInstance through the JyInterstitial interface. Each call passes through to ad with
 * a null check, so a missing ad gives 0, false or no action.
 */
package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.jyapi.JyInterstitial;

import java.util.Map;

public class InterstitialAdWrapper implements JyInterstitial {

    public final InterstitialListenerAdapter owner;

    public AdInstance ad;

    public InterstitialAdWrapper(InterstitialListenerAdapter owner, AdInstance ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        // The listener is stored on the owning adapter, not on ad.
        this.owner.interactionListener = listener;
    }

    @Override
    public int getEcpm() {
        return ad != null ? ad.getEcpm() : 0;
    }

    @Override
    public int getInteractionType() {
        return ad != null ? ad.getInteractionType() : 0;
    }

    @Override
    public boolean isValid() {
        return ad != null && ad.isValid();
    }

    public void reportBiddingFail(Map map) {
        if (ad != null) {
            // The map is converted with AdStorage.toParams before it reaches the ad.
            ad.reportBiddingFail(AdStorage.toParams(map));
        }
    }

    public void reportBiddingSuccess(Map map) {
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.toParams(map));
        }
    }


    @Override
    public void showAd(Activity activity) {
        // 展示前先上报默认的竞价成功信息
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.emptyParams());
            ad.show(activity);
        }
    }
}
