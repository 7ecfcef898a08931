/*
 * Exposes a NativeExpressAd through the JyNativeExpress interface. On creation it registers itself
 * in AdStorage under the key "exp" for the ad. Listeners are not set on the ad directly; they are
 * stored in AdStorage under the keys "exe" and "exr", keyed by the ad. Every call forwards to the
 * ad when one is present and returns a fixed default otherwise.
 */
package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.jyapi.JyNativeExpress;

import java.util.Map;

public class NativeExpressAdWrapper2 implements JyNativeExpress {

    public NativeExpressAd nativeAd;
    public NativeExpressAdWrapper2(NativeExpressAd ad) {
        nativeAd = ad;
        AdStorage.put(ad, "exp", this);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public View getAdView() {
        if (nativeAd != null) {
            return nativeAd.getNativeExpressView();
        } else {
            return null;
        }
    }

    @Override
    public int getEcpm() {
        if (nativeAd != null) {
            return nativeAd.getEcpm();
        }
        return 0;
    }


    @Override
    public int getInteractionType() {
        if (nativeAd != null) {
            return nativeAd.getInteractionType();
        }
        return 0;
    }

    @Override
    public boolean isValid() {
        if (nativeAd != null) {
            return nativeAd.isValid();
        } else {
            // With no ad, the wrapper reports itself as valid.
            return true;
        }
    }

    @Override
    public void render() {
        if (nativeAd != null) {
            nativeAd.render();
            // Each render also reports bidding success with empty parameters, separately from any
            // call to reportBiddingSuccess.
            nativeAd.reportBiddingSuccess(AdStorage.emptyParams());
        }
    }

    @Override
    public void reportBiddingFail(Map map) {
        if (nativeAd != null) {
            // The caller's map is converted through AdStorage.toParams before it is passed to the
            // ad.
            nativeAd.reportBiddingFail(AdStorage.toParams(map));
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        if (nativeAd != null) {
            nativeAd.reportBiddingSuccess(AdStorage.toParams(map));
        }
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        // The listener is stored under the ad's key even when the ad reference is null.
        AdStorage.put(nativeAd, "exe", listener);
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        AdStorage.put(nativeAd, "exr", listener);
    }
}
