package cn.ad.code;

import java.util.List;

public interface NativeExpressVideoCallback extends NativeAdCallback {

    /**
     * List-only load call, alongside the inherited load that takes an ad plus its items.
     */
    void onAdsLoaded(List ads);
}
