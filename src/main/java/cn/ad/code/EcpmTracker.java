/*
 * Holds the highest eCPM seen and its rank, and reports VideoAdInfo items to AdStorage with those
 * values. updateBest raises the pair, and the report methods pass it along with a code chosen by
 * type; reportAds may use a cached eCPM from AdPool instead.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class EcpmTracker {
    /**
     * Both start at -1, so any non-negative eCPM wins the first updateBest.
     */
    public int bestEcpm = -1;
    public int bestRank = -1;

    /**
     * Type 1 reports with code 201 using the larger of the best and the cached eCPM, and type 2
     * reports with code 1 using the best; other types report nothing. Non-VideoAdInfo items are
     * skipped, and a null list is swallowed by the catch.
     */
    public void reportAds(List list, int type) {
        try {
            if (list.size() > 0) {
                Iterator iterator = list.iterator();
                int cachedEcpm = 0;
                String placementId = null;

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item != null && item instanceof VideoAdInfo) {
                        if (type != 1) {
                            if (type == 2) {
                                AdStorage.reportPrice((VideoAdInfo) item, this.bestEcpm, this.bestRank, 1);
                            }
                            continue;
                        }

                        // The cached eCPM is looked up from the first NativeAd2 that yields a
                        // non-empty placement id and is reused for later items.
                        if (TextUtils.isEmpty(placementId) && item instanceof NativeAd2) {
                            placementId = ((NativeAd2) item).getPlacementId();
                            cachedEcpm = (int) AdPool.INSTANCE.getCachedEcpm(placementId);
                        }

                        // With best 30 at rank 2, a cached 45 reports 45 with rank 0, while a
                        // cached 20 reports 30 with rank 2.
                        int ecpm = this.bestEcpm;
                        int rank = this.bestRank;
                        // A higher cached eCPM replaces the best one and resets the rank.
                        if (cachedEcpm > 0 && cachedEcpm > ecpm) {
                            rank = 0;
                            ecpm = cachedEcpm;
                        }

                        AdStorage.reportPrice((VideoAdInfo) item, ecpm, rank, 201);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public void reportAllAds(List list) {
        try {
            if (list.size() > 0) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item != null && item instanceof VideoAdInfo) {
                        AdStorage.reportItem((VideoAdInfo) item);
                    }
                }
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Only a strictly greater eCPM counts, so ties keep the earlier rank. Starting from -1, (50,2)
     * returns true, then (50,3) false, then (60,1) true.
     */
    public boolean updateBest(int ecpm, int rank) {
        boolean updated;
        if (ecpm > this.bestEcpm) {
            this.bestEcpm = ecpm;
            this.bestRank = rank;
            updated = true;
        } else {
            updated = false;
        }

        return updated;
    }

    /**
     * Single-item form of reportAds without the cache lookup: type 1 uses code 200 and type 2 code
     * 1.
     */
    public void reportAd(Object item, int type) {
        try {
            if (item != null && item instanceof VideoAdInfo) {
                if (type != 1) {
                    if (type == 2) {
                        AdStorage.reportPrice((VideoAdInfo) item, this.bestEcpm, this.bestRank, 1);
                    }
                } else {
                    AdStorage.reportPrice((VideoAdInfo) item, this.bestEcpm, this.bestRank, 200);
                }
            }
        } catch (Throwable e) {
        }

    }
}
