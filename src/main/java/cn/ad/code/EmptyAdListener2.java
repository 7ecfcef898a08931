/*
 * Implements AdEventListener4 with empty bodies, so passing this listener discards every error,
 * load, click, close and show event.
 */
package cn.ad.code;

public class EmptyAdListener2 implements AdEventListener4 {

    @Override
    public void onError(int l, int errorCode, String errorMessage) {

    }

    @Override
    public void onAdLoaded(AdInstance abstractAd) {

    }

    @Override
    public void onAdClicked() {
        // do nothing
    }

    @Override
    public void onAdClosed() {
        // do nothing
    }

    @Override
    public void onAdShow() {
        // do nothing
    }
}
