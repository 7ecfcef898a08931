package cn.ad.code;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheService {
    public static final AdCacheService INSTANCE = new AdCacheService();
    public final Map<String, List<AdItem2>> bySlot = new HashMap<>();

    public synchronized void put(String slotId, AdItem2 item) {
        if (slotId == null || item == null) return;
        List<AdItem2> list = bySlot.get(slotId);
        if (list == null) bySlot.put(slotId, list = new ArrayList<>());
        if (!list.contains(item)) list.add(item);
    }

    public synchronized void remove(AdItem2 item) {
        for (List<AdItem2> list : bySlot.values()) list.remove(item);
    }

    public synchronized double getCachedEcpm(String slotId) {
        double best = 0;
        List<AdItem2> list = slotId == null ? null : bySlot.get(slotId);
        if (list != null) {
            for (AdItem2 item : list) {
                if (item.isCacheValid() && item.getValue() > best) best = item.getValue();
            }
        }
        return best;
    }
}
