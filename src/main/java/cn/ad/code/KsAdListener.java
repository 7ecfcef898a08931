/*
 * Adapts a native ad load result for the owning loader's callback, reporting every outcome under
 * ad type 10. A non-empty list is wrapped item by item, skipping nulls, and delivered through
 * AdEventHandler.onAdLoaded. A null or empty list becomes a no-match error.
 */
package cn.ad.code;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class KsAdListener implements KsLoadManager.NativeAdListener {

    public final TypeTenAdLoader owner;

    public KsAdListener(TypeTenAdLoader adLoader) {
        this.owner = adLoader;
    }

    public void onError(int code, String msg) {
        if (owner.callback != null) {
            owner.callback.onError(10, code, msg);
        }
    }

    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list != null && list.size() > 0) {
            // If every item in a non-empty list is null, the resulting empty list is still
            // delivered as a load, not as an error.
            List adList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                KsNativeAd ksAd = list.get(i);
                if (ksAd != null) {
                    adList.add(new KsNativeAdWrapper(owner, ksAd));
                }
            }
            if (owner.callback != null) {
                ((AdEventHandler) owner.callback).onAdLoaded(owner, adList);
            }
        } else {
            if (owner.callback != null) {
                AdCallback2 callback = owner.callback;
                AdErrorCode errorObj = AdErrorCode.SDK_NO_AD_MATCH;
                callback.onError(10, errorObj.code, errorObj.message);
            }
        }
    }
}
