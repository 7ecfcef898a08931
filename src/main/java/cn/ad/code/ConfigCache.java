package cn.ad.code;

import java.util.ArrayList;
import java.util.List;

public class ConfigCache {
    public static final Object lock = new Object();
    public static final List<AdResponse> configs = new ArrayList<AdResponse>();

    public static AdResponse find(int type) {
        synchronized (lock) {
            for (AdResponse module : configs) {
                if (module != null && module.adType == type) {
                    return module;
                }
            }
        }
        return null;
    }
}
