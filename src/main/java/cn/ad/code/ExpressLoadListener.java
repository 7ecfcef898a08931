package cn.ad.code;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

/**
 * Forwards Baidu interstitial events to owner.callback after a null check. Failures are reported
 * with ad type 8.
 */
public class ExpressLoadListener implements ExpressInterstitialAd.InterstitialAdListener {
    public final ExpressInterstitialAdWrapper owner;

    public ExpressLoadListener(ExpressInterstitialAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onADLoaded() {
        // Apart from onError, the callback must also be an AdEventListener4, or the cast throws
        // ClassCastException.
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdLoaded(owner);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        if (owner.callback != null) {
            owner.callback.onError(8, code, message);
        }
    }

    @Override
    public void onADExposed() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdClosed();
        }
    }
}
