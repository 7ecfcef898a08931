package cn.ad.code;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdPendingCache {
    public final Map<String, AdItem2> entries = new HashMap<>();

    public String keyOf(AdInfo info) {
        // The key joins directType, typeCode and description, e.g. 3_5_abc.
        return info == null ? "" : info.directType + "_" + info.typeCode + "_" + info.description;
    }

    public synchronized boolean contains(AdItem2 item) {
        return item != null && entries.containsValue(item);
    }

    public synchronized void add(AdItem2 item) {
        if (item != null && item.adItem != null) {
            // Replaces any item that has the same key and destroys the replaced one, unless it is
            // the same instance.
            AdItem2 old = entries.put(keyOf(item.adItem), item);
            if (old != null && old != item) {
                old.destroy();
            }
        }
    }

    public synchronized AdItem2 remove(AdInfo info) {
        return entries.remove(keyOf(info));
    }

    /**
     * Drops trailing levels until at most serial + 1 remain; size 5 with serial 2 leaves 3. index
     * is only checked for being non-negative.
     */
    public synchronized void trim(List levels, int serial, int index) {
        if (levels != null && serial >= 0 && index >= 0) {
            while (levels.size() > serial + 1) {
                levels.remove(levels.size() - 1);
            }
        }
    }
}
