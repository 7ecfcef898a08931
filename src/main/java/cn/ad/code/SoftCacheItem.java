/*
 * Cache entry that holds its value through a SoftReference, so the collector may reclaim it, with
 * a state that decides whether setValue stores or drops the value.
 */
package cn.ad.code;

import android.util.SparseArray;

import java.lang.ref.SoftReference;

/**
 * 缓存项
 *
 */
public class SoftCacheItem {

    /**
     * 状态
     */
    public int state = 1;
    /**
     * 类型
     */
    public int kind;
    /**
     * 软引用
     */
    public SoftReference softRef;
    /**
     * 缓存ID
     */
    public int id;

    /**
     * Removes the entry from DexLoader.loaderCache only for ids 7 and 8; other ids are left in
     * place.
     */
    public static void removeFromCache(SoftCacheItem softCacheItem) {
        int id = softCacheItem.id;
        SparseArray cache = DexLoader.loaderCache;
        if (id == 7 || id == 8) {
            DexLoader.loaderCache.size();
            DexLoader.loaderCache.remove(id);
            DexLoader.loaderCache.size();
        }
    }

    public SoftCacheItem(int pId, int pKind) {
        this.id = pId;
        this.kind = pKind;
    }

    public final void clearRef() {
        if (softRef != null) {
            softRef.clear();
        }
        softRef = null;
    }

    /**
     * State 3 clears and drops the reference, states 1 and 2 swap in a new soft reference to the
     * listener, and any other state changes nothing.
     */
    public void setValue(SizeListener sizeListener) {
        if (this.state == 3) {
            clearRef();
        } else if (this.state == 1 || this.state == 2) {
            if (softRef != null) {
                softRef.clear();
            }
            this.softRef = new SoftReference(sizeListener);
        }
    }

}
