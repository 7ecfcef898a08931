package cn.ad.code;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CacheCleanupTask implements Runnable {
    public final CacheStore cache;

    public CacheCleanupTask(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        try {
            if (cache.entryMap != null && cache.entryMap.size() > 0) {
                synchronized (cache.lock) {
                    if (cache.entryMap.size() > 0) {
                        Iterator<Map.Entry<String, Set<SoftCacheEntry>>> i = cache.entryMap.entrySet().iterator();
                        while (i.hasNext()) {
                            Map.Entry<String, Set<SoftCacheEntry>> entry = i.next();
                            Set<SoftCacheEntry> entries = entry.getValue();
                            if (entries != null && entries.size() > 0) {
                                Iterator<SoftCacheEntry> lit = entries.iterator();
                                while (lit.hasNext()) {
                                    SoftCacheEntry item = lit.next();
                                    // 移除空的或已失效的条目，并释放其软引用
                                    if (item == null || !item.isValid()) {
                                        if (item != null) {
                                            item.timestamp = 0L;
                                            SoftReference valueRef = item.valueRef;
                                            if (valueRef != null) {
                                                valueRef.clear();
                                                item.valueRef = null;
                                            }
                                        }
                                        lit.remove();
                                    }
                                }
                            }
                            if (entries == null || entries.size() == 0) {
                                i.remove();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
