/*
 * Presents an InteractionAd as a RewardVideoAd. Each getter returns 0 or false while the wrapped
 * ad is null, and the union type goes through AdUtils.toUnionType. show reports a bidding success
 * with empty parameters before showing, and does nothing without an ad.
 */
package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.ads.nativ.NativeAd;
import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAd;

public class RewardVideoAdWrapper implements RewardVideoAd {

    public InteractionAd ad;

    public RewardVideoAdWrapper(final RewardVideoAdListenerAdapter loader, final InteractionAd ad) {
        this.ad = ad;
    }

    @Override
    public int getEcpm() {
        InteractionAd current = this.ad;
        return current != null ? current.getEcpm() : 0;
    }

    @Override
    public int getInteractionType() {
        InteractionAd current = this.ad;
        return current != null ? current.getInteractionType() : 0;
    }

    @Override
    public NativeAd.UnionType getUnionType() {
        InteractionAd current = this.ad;
        // A null ad passes 0 to the conversion.
        return AdUtils.toUnionType(current != null ? current.getUnionType() : 0);
    }

    @Override
    public boolean isValid() {
        InteractionAd current = this.ad;
        return current != null ? current.isValid() : false;
    }

    @Override
    public void show(final Activity activity) {
        AdEventListener3 current = this.ad;
        if (current != null) {
            current.reportBiddingSuccess(AdStorage.emptyParams());
            this.ad.show(activity);
        }
    }
}
