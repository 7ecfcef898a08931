/*
 * Receives the results of a GDT unified native load and passes them to the owning loader's
 * callback, which is cast to AdEventHandler.
 */
package cn.ad.code;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeListener implements NativeADUnifiedListener {
    public final GdtNativeAdLoader owner;

    public GdtNativeListener(GdtNativeAdLoader self) {
        owner = self;
    }

    public void onADLoaded(List list) {
        String msg;
        // A null or empty result is reported as an error with ad type 2 and the fixed code
        // -1003004001.
        if (list == null || list.isEmpty()) {
            msg = "ads is empty";
        } else {
            List ads = new ArrayList<>();
            for (Object elem : list) {
                // Each SDK item is wrapped in a GdtNativeAd bound to the owner; an element of any
                // other type throws ClassCastException.
                GdtNativeAd convertad = new GdtNativeAd(owner, (NativeUnifiedADData) elem);
                ads.add(convertad);
            }

            AdEventHandler callback = (AdEventHandler) owner.callback;
            if (callback != null) callback.onAdLoaded(owner, ads);
            return;
        }
        AdEventHandler callback = (AdEventHandler) owner.callback;
        if (callback != null) callback.onError(2, -1003004001, msg);
    }

    public void onNoAD(AdError adError) {
        AdEventHandler callback = (AdEventHandler) owner.callback;
        // The SDK's error code and message are passed on unchanged.
        if (callback != null) callback.onError(2, adError.getErrorCode(), adError.getErrorMsg());
    }
}
