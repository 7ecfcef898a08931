/*
 * Passes GroMore native-ad load results to the request's callback. On success each loaded ad is
 * wrapped in a GMNativeAdWrapper with a price. On failure the SDK's code and message are forwarded
 * with type 18.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener2 implements GMNativeAdLoadCallback {
    public final GroMoreNativeAd request;

    public FeedAdLoadListener2(GroMoreNativeAd request) {
        this.request = request;
    }

    @Override
    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
        if (request.callback != null) {
            // Prices are parsed from the first ad only and matched to ads by position; ads beyond
            // the parsed list get 0.0. A null ad is skipped but still uses up its position: with
            // prices [p0, p1] and ads [a, null, c], c gets 0.0.
            PriceListParser parser = new PriceListParser(list.get(0));
            List prices = parser.parse();

            ArrayList adWrappers = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                GMNativeAd nativeAd = list.get(i);
                if (nativeAd != null) {
                    if (i < prices.size()) {
                        double price = (Double) prices.get(i);
                        GMNativeAdWrapper wrapper = new GMNativeAdWrapper(request, nativeAd, price);
                        adWrappers.add(wrapper);
                    } else {
                        GMNativeAdWrapper wrapper2 = new GMNativeAdWrapper(request, nativeAd, 0.0);
                        adWrappers.add(wrapper2);
                    }
                }
            }

            // The callback is cast to FeedAdCallback here, so any other callback type fails the
            // cast.
            if (request.callback != null) {
                ((FeedAdCallback) request.callback).onFeedLoaded(request, adWrappers);
            }
        }
    }

    @Override
    public void onAdLoadedFail(@NonNull AdError adError) {
        if (request.callback != null) {
            request.callback.onError(18, adError.code, adError.message);
        }
    }
}
