package cn.ad.code;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CacheStore {
    public final Object lock = new Object();
    public final Map<String, Set<SoftCacheEntry>> entryMap = new HashMap<String, Set<SoftCacheEntry>>();
}
