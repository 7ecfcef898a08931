package cn.ad.code;

import android.view.ViewGroup;

import cn.jy.ad.sdk.ads.splash.SplashAd;

public class SplashAdAdapter implements SplashAd {
    public ValidAd ad;

    public SplashAdAdapter(ExpressAdInteraction owner, ValidAd ad) {
        this.ad = ad;
        // Reports bidding success as soon as the wrapper is created, before any showAd call.
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.emptyParams());
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // A null ad or a null container makes this do nothing.
        if (ad != null && container != null) {
            ad.showAd(container);
        }
    }

    @Override
    public int getEcpm() {
        // A null ad reports 0 here and in getInteractionType.
        return ad != null ? ad.getEcpm() : 0;
    }

    @Override
    public int getInteractionType() {
        return ad != null ? ad.getInteractionType() : 0;
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
