/*
 * Presents a BiddableAd as a FullScreenVideoAd. Each call passes through to the ad and falls back
 * to 0 or false when the ad is null; the request argument is not kept.
 */
package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.ads.video.FullScreenVideoAd;

public class FullScreenVideoAdWrapper implements FullScreenVideoAd {

    public BiddableAd ad;

    public FullScreenVideoAdWrapper(FullScreenAdRequest request, BiddableAd ad) {
        this.ad = ad;
    }

    @Override
    public void showAd(Activity activity) {
        // On every showAd call, bidding success is reported with empty parameters just before the
        // ad is shown.
        if (ad != null) {
            ad.reportBiddingSuccess(AdStorage.emptyParams());
            ad.showAd(activity);
        }
    }

    @Override
    public int getEcpm() {
         return ad != null ? ad.getEcpm() : 0;
    }

    @Override
    public boolean isValid() {
        return ad != null ? ad.isValid() : false;
    }

    @Override
    public int getInteractionType() {
        return ad != null ? ad.getInteractionType() : 0;
    }
}
