package cn.ad.code;

import android.util.SparseArray;

import java.util.HashMap;

public class CacheStore2 {
    public final SparseArray cacheArray;
    public final HashMap cacheMap;

    public CacheStore2() {
        this(new HashMap(), new SparseArray());
    }

    public String buildCacheKey(CacheKey cacheRequest) {
        return String.valueOf(cacheRequest.url) + cacheRequest.saveDir + cacheRequest.fileInfo.value;
    }

    public CacheStore2(HashMap map, SparseArray sparseArray) {
        this.cacheMap = map;
        this.cacheArray = sparseArray;
    }
}
