package cn.ad.code;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * Turns interstitial load results into calls on the owner's callback and does nothing when there
 * is none. Failures use code 18.
 */
public class GmLoadListener implements GMInterstitialAdLoadCallback {
    public final InterstitialAd owner;

    public GmLoadListener(InterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialLoad() {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onAdLoaded(owner);
        }
    }

    @Override
    public void onInterstitialLoadFail(AdError adError) {
        if (owner.callback != null) {
            owner.callback.onError(18, adError.code, adError.message);
        }
    }
}
