package cn.ad.code;

import android.util.SparseArray;

/**
 * One process-wide instance. getShowManager and getReporter return the same object under two
 * types.
 */
public class SdkManager {
    public static final SdkManager instance = new SdkManager();
    public final SparseArray renderers = new SparseArray();
    public final AdShowManager showManager = new AdShowManager();

    public static SdkManager getInstance() {
        return instance;
    }

    public AdShowManager getShowManager() {
        return showManager;
    }

    public AdReporter getReporter() {
        return showManager;
    }
}
