/*
 * Lazily creates one shared instance holding a SparseArray of counters. getInstance checks for
 * null outside a lock on the class and again inside it before constructing.
 */
package cn.ad.code;

import android.util.SparseArray;

public class AdCacheManager2 {
    public static AdCacheManager2 instance;
    public SparseArray counters = new SparseArray();

    public static AdCacheManager2 getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        return instance;
    }
}
