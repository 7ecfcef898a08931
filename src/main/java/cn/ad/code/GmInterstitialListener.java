/*
 * Relays interstitial events from the mediation SDK to the owning InterstitialAd's callback, cast
 * to AdEventListener4. The callback is read again on each event, so a callback set or cleared
 * later is honored. Click, close and show events map directly. A show failure becomes onError with
 * type 18 and the SDK's code and message. Left-application and opened events are ignored.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

public class GmInterstitialListener implements GMInterstitialAdListener {

    public final InterstitialAd owner;

    public GmInterstitialListener(InterstitialAd interstitialAd) {
        owner = interstitialAd;
    }

    @Override
    public void onInterstitialAdClick() {
        AdEventListener4 listener = (AdEventListener4) owner.callback;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onInterstitialClosed() {
        AdEventListener4 listener = (AdEventListener4) owner.callback;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onInterstitialShow() {
        AdEventListener4 listener = (AdEventListener4) owner.callback;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onInterstitialShowFail(@NonNull AdError adError) {
        AdEventListener4 listener = (AdEventListener4) owner.callback;
        if (listener != null) {
            // Only show failures reach onError here, because this listener has no load-failure
            // callback.
            listener.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onAdOpened() {

    }
}
