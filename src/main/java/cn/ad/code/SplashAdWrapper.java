/*
 * Adapts a ValidAd to the JySplash interface. Each query delegates to the wrapped ad and returns 0
 * or false when it is null. Bidding maps are converted with AdStorage.toParams, and the
 * interaction listener is stored on the shared JySplashAdapter rather than on the ad.
 */
package cn.ad.code;

import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.JySplash;

import java.util.Map;

public class SplashAdWrapper implements JySplash {
    public ValidAd ad;
    public final JySplashAdapter listenerHolder;

    public SplashAdWrapper(JySplashAdapter holder, ValidAd ad) {
        this.listenerHolder = holder;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        ValidAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public int getEcpm() {
        ValidAd ad = this.ad;
        if (ad != null) {
            return ad.getEcpm();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        ValidAd ad = this.ad;
        if (ad != null) {
            return ad.getInteractionType();
        }
        return 0;
    }

    @Override
    public int getUnionType() {
        ValidAd ad = this.ad;
        if (ad != null) {
            return ad.getUnionType();
        }
        return 0;
    }

    @Override
    public boolean isValid() {
        ValidAd ad = this.ad;
        if (ad != null) {
            return ad.isValid();
        }
        return false;
    }

    @Override
    public void reportBiddingFail(Map map) {
        ValidAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingFail(AdStorage.toParams(map));
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        ValidAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.toParams(map));
        }
    }

    @Override
    public void setAdInteractionListener(JySplash.AdInteractionListener listener) {
        // Only the adapter's field changes; nothing is passed to the ad itself.
        this.listenerHolder.interactionListener = listener;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        ValidAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.emptyParams());
            this.ad.showAd(viewGroup);
        }
    }
}
