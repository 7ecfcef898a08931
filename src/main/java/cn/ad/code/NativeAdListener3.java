/*
 * Wraps native unified ad results in NativeUnifiedAdWrapper objects for the request's callback,
 * cast to NativeAdCallback, and reports errors with type 2. Nothing is delivered when the callback
 * is null.
 */
package cn.ad.code;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeAdListener3 implements NativeADUnifiedListener {
    public final NativeAdRequest request;

    public NativeAdListener3(NativeAdRequest request) {
        this.request = request;
    }

    @Override
    public void onADLoaded(List list) {
        // A null or empty list is reported as an error with code -1007001001 and message "ads is
        // empty". A non-empty list holding only nulls still reaches onAdsLoaded as an empty list.
        if (list != null && !list.isEmpty()) {
            ArrayList nativeAds = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NativeUnifiedADData adData = (NativeUnifiedADData) it.next();
                if (adData != null) {
                    NativeUnifiedAdWrapper nativeAd = new NativeUnifiedAdWrapper(request, adData);
                    nativeAds.add(nativeAd);
                }
            }
            if (request.callback != null) {
                ((NativeAdCallback) request.callback).onAdsLoaded(request, nativeAds);
            }
            return;
        }
        if (request.callback != null) {
            ((NativeAdCallback) request.callback).onError(2, -1007001001, "ads is empty");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // No-ad results forward the SDK's own code and message.
        if (request.callback != null) {
            ((NativeAdCallback) request.callback).onError(2, adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
