package cn.ad.code;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain HashMap with no locking, so callers on several threads must synchronize around it.
 */
public class DownloadListenerRegistry {
    public final Map listeners = new HashMap();
}
