package cn.ad.code;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class KsNativeLoadListener implements KsLoadManager.NativeAdListener {
    public final NativeAdHolder holder;

    public KsNativeLoadListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String msg) {
        if (holder.callback != null) {
            holder.callback.onError(10, code, msg);
        }
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> ads) {
        // A null list, an empty list or a null first entry all count as no ad match.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            onError(AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
            return;
        }
        // Only the first ad is used, and it must be set before startRender reads it.
        holder.ksAd = ads.get(0);
        NativeAdHolder.startRender(holder);
    }
}
