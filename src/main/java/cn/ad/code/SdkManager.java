package cn.ad.code;

import android.util.SparseArray;

public class SdkManager {
    public static final SdkManager instance = new SdkManager();
    public final SparseArray renderers = new SparseArray();

    public static SdkManager getInstance() {
        return instance;
    }
}
