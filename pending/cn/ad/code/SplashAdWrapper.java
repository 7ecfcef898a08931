package cn.ad.code;

import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.JySplash;

import java.util.Map;

public class SplashAdWrapper implements JySplash {
    public ValidAd ad;
    public final SplashAdLoader listenerHolder;

    public SplashAdWrapper(SplashAdLoader holder, ValidAd ad) {
        this.listenerHolder = holder;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        AdInstance ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public int getEcpm() {
        AdInstance ad = this.ad;
        if (ad != null) {
            return ad.getEcpm();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        AdInstance ad = this.ad;
        if (ad != null) {
            return ad.getInteractionType();
        }
        return 0;
    }

    @Override
    public int getUnionType() {
        AdInstance ad = this.ad;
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
        BaseAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingFail(AdStorage.toParams(map));
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BaseAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.toParams(map));
        }
    }

    @Override
    public void setAdInteractionListener(JySplash.AdInteractionListener listener) {
        this.listenerHolder.interactionListener = listener;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        BaseAd ad = this.ad;
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.emptyParams());
            this.ad.showAd(viewGroup);
        }
    }
}
