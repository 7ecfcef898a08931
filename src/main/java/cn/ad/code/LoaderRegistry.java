package cn.ad.code;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    public static final LoaderRegistry instance = new LoaderRegistry();
    public final Map<String, AdAreaInfo> configs = new HashMap<String, AdAreaInfo>();

    /**
     * Keyed by position id. Registering the same id again replaces the earlier config.
     */
    public synchronized void register(Context context, AdAreaInfo config, String positionId) {
        configs.put(positionId, config);
    }
}
