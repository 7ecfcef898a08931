package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdPool {

    public static final AdPool INSTANCE = new AdPool();

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public synchronized void put(String slotId, AdItem2 item) {
        if (slotId == null || item == null) return;
        List list = (List) cache.get(slotId);
        if (list == null) cache.put(slotId, list = new ArrayList());
        if (!list.contains(item)) list.add(item);
    }

    public synchronized void remove(AdItem2 item) {
        Iterator it = cache.values().iterator();
        while (it.hasNext()) ((List) it.next()).remove(item);
    }

    public synchronized double getCachedEcpm(String slotId) {
        double best = 0;
        List list = slotId == null ? null : (List) cache.get(slotId);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AdItem2 item = (AdItem2) it.next();
                if (item.isCacheValid() && item.getValue() > best) best = item.getValue();
            }
        }
        return best;
    }

    public synchronized void dispatchAds(final String expressId, final AdDispatchListener listener) {
        if (!TextUtils.isEmpty(expressId)) {
            final List cached = (List) cache.get(expressId);
            if (cached != null && cached.size() > 0) {
                Iterator iterator = cached.iterator();
                while (iterator.hasNext()) {
                    AdItem2 adLoadItem = (AdItem2) iterator.next();
                    if (adLoadItem != null && adLoadItem.isCacheValid()) {
                        listener.onItem(adLoadItem);
                    }
                }
            }
            listener.onComplete();
        }
    }

    public synchronized boolean loadAds(final AdSlotConfig slot, final AdCallbackBase callback) {
        final AdLoadCallback loadCallback = (AdLoadCallback) callback;
        try {
            final String expressId = slot.expressId;
            int count = slot.count;
            if (count <= 0) {
                count = 1;
            }
            AdCacheEntry lastCandidate = null;
            List result = new ArrayList();
            // Primary type
            List primary = AdUtils.queryEntries(expressId, count, AdCacheEntry.class, 1);
            if (primary != null && primary.size() > 0) {
                Iterator it = primary.iterator();
                while (it.hasNext()) {
                    AdCacheEntry entry = (AdCacheEntry) it.next();
                    List candidates = AdUtils.loadCandidates(entry, loadCallback);
                    if (candidates != null && candidates.size() > 0) {
                        if (lastCandidate == null) {
                            lastCandidate = entry;
                        }
                        result.addAll(candidates);
                    }
                }
            }
            // Secondary type if not enough
            if (result.size() < count) {
                List secondary = AdUtils.queryEntries(expressId, count - result.size(), AdCacheEntry.class, 2);
                if (secondary != null && secondary.size() > 0) {
                    Iterator it = secondary.iterator();
                    while (it.hasNext()) {
                        AdCacheEntry entry = (AdCacheEntry) it.next();
                        List candidates = AdUtils.loadCandidates(entry, loadCallback);
                        if (candidates != null && candidates.size() > 0) {
                            if (lastCandidate == null) {
                                lastCandidate = entry;
                            }
                            result.addAll(candidates);
                        }
                    }
                }
            }
            if (result.size() > 0) {
                try {
                    Collections.sort(result);
                } catch (Exception e) {
                    // ignore
                }
                final ArrayList final2 = new ArrayList();
                int resultSize = result.size();
                for (int i = 0; i < count; i++) {
                    if (i < resultSize) {
                        final2.add(result.get(i));
                    }
                }
                loadCallback.onAdsLoaded(lastCandidate, final2);
                return true;
            }
        } catch (Throwable t) {
            // ignore
        }
        return false;
    }
}
