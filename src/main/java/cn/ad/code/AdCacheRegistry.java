package cn.ad.code;

import android.content.Context;

public class AdCacheRegistry {
    public static final AdCacheRegistry instance = new AdCacheRegistry();
    public static final AdPendingCache pool = new AdPendingCache();

    public Object get(Context context, AdInfo info, AdCallback2 callback, Class type) {
        if (info == null || type == null) {
            return null;
        }
        // The lookup, removal and callback swap happen under the pool lock, so two callers cannot
        // take the same item.
        synchronized (pool) {
            AdItem2 item = pool.entries.get(pool.keyOf(info));
            // An item of the wrong class is left in the pool for other callers.
            if (item == null || !type.isInstance(item)) {
                return null;
            }
            // The item is removed from both pools before the validity check, so an expired item is
            // evicted and destroyed rather than returned.
            pool.remove(info);
            AdPool.INSTANCE.remove(item);
            if (!item.isCacheValid()) {
                item.destroy();
                return null;
            }
            // The cached item now reports to the new caller; an install listener is marked as
            // already reported.
            item.callback = callback;
            if (callback instanceof AdInstallListener) {
                ((AdInstallListener) callback).setReported(true);
            }
            return item;
        }
    }
}
