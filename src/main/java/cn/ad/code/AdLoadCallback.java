package cn.ad.code;

import java.util.List;

public interface AdLoadCallback extends AdCallback2 {
    /**
     * Delivers the cache entry together with its loaded ads.
     */
    void onAdsLoaded(AdCacheEntry entry, List ads);
}
