/*
 * Relays interstitial load events to the owner's callback as AdEventListener4 calls. A load
 * reports the owner ad, a failure reports the SDK's code and message, and the cached event is
 * ignored.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class InterstitialLoadCallback implements GMInterstitialFullAdLoadCallback {

    public final GmInterstitialAd owner;

    public InterstitialLoadCallback(GmInterstitialAd ad) {
        this.owner = ad;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdEventListener4) callback).onAdLoaded(owner);
        }
    }

    @Override
    public void onInterstitialFullCached() {

    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        // Nothing is reported when the owner has no callback.
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdEventListener4) callback).onError(18, adError.code, adError.message);
        }
    }
}
