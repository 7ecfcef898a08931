/*
 * Wraps an ExpressAd as a BannerAd. Building it with a non-null ad reports a bidding success with
 * AdStorage.emptyParams(). With a null ad, destroy does nothing and both getters return 0.
 */
package cn.ad.code;

import cn.jy.ad.sdk.ads.banner.BannerAd;

public class ReportedBannerAd implements BannerAd {

    public ExpressAd ad;

    public ReportedBannerAd(BannerAdAdapter adapter, ExpressAd ads) {
        ad = ads;
        if (ad != null) {
            // 竞价成功
            ad.reportBiddingSuccess(AdStorage.emptyParams());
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
        if (ad != null) {
            return ad.getEcpm();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        if (ad != null) {
            return ad.getInteractionType();
        }
        return 0;
    }
}
