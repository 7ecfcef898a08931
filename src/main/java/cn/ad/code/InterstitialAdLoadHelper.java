package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.ads.interstitial.InterstitialAd;

public class InterstitialAdLoadHelper implements InterstitialAd {

    public AdInstance ad;

    /**
     * The owner is not retained; only the ad is kept.
     */
    public InterstitialAdLoadHelper(InterstitialAdListenerAdapter owner, AdInstance ad) {
        this.ad = ad;
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null) {
            // Bidding success is reported with empty params just before each show, so every show
            // reports a win.
            ad.reportBiddingSuccess(AdStorage.emptyParams());
            ad.show(activity);
        }
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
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
}
