package cn.ad.code;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide pool of downloaders. The map is created lazily by ensureLoaded.
 */
public class DownloaderPool {
    public static final DownloaderPool instance = new DownloaderPool();
    public ConcurrentHashMap downloaders;
    public long lastCleanTime = -1L;

    public static DownloaderPool getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one map.
     */
    public synchronized void ensureLoaded() {
        if (downloaders == null) {
            downloaders = new ConcurrentHashMap();
        }
    }

    public void prune() {
        ensureLoaded();
        Iterator it = downloaders.entrySet().iterator();
        while (it.hasNext()) {
            ApkDownloader downloader = (ApkDownloader) ((Map.Entry) it.next()).getValue();
            // Downloaders in status 3 are released and dropped. Removing through the iterator is
            // allowed on ConcurrentHashMap.
            if (downloader.status == 3) {
                downloader.release();
                it.remove();
            }
        }
    }
}
