package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.JyBanner;

public class BannerAdWrapper implements JyBanner {
    public final BannerAdListenerAdapter owner;
    public ExpressAd ad;

    public BannerAdWrapper(BannerAdListenerAdapter owner, ExpressAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void showAd(ViewGroup container) {
        if (ad == null || container == null || !(ad instanceof NativeAdData2)) {
            return;
        }
        View adView = ((NativeAdData2) ad).getAdView();
        if (adView == null) {
            return;
        }
        ad.reportBiddingSuccess(AdStorage.emptyParams());
        AdViewUtils.removeFromParent(adView);
        container.addView(adView);
        SdkManager.getInstance().getShowManager().onAdShow(AdViewUtils.getActivityFromView(container), AdUnionTypeHelper.asAdInfo(ad), 2);
    }

    @Override
    public void setAdInteractionListener(JyBanner.AdInteractionListener listener) {
        owner.interactionListener = listener;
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
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
