package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds one AdCacheBinder at a time, replaced by the constructor hook or doDownload. The download
 * hooks return false until one of those has run.
 */
public class AdxAdapter extends AdProviderFactory {

    private AdCacheBinder adxAdExcFix;

    public boolean doAdxAdExcFixConstructor(Context context, AdData adData) {

        adxAdExcFix = new AdCacheBinder(context, adData);

        return true;
    }

    public void doDownload(Context context, AdClickHandler clickHandler, AdInfo adInfo) {

        adxAdExcFix = new AdCacheBinder(context, clickHandler.adData);

        adxAdExcFix.adLoader = new AdLoaderCallback(this, context, adInfo);
    }

    /**
     * Only stores the URL. A later proceed() binds and starts the download for it.
     */
    public boolean doAdxAdExcHandleDownloadPre(AdClickHandler clickHandler, String url) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.key = url;

        return true;
    }

    /**
     * Uses whatever key the last doAdxAdExcHandleDownloadPre stored. The downloader starts only if
     * bindCache produced one.
     */
    public boolean proceed(AdClickHandler clickHandler) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.bindCache(clickHandler, adxAdExcFix.key);
        ApkDownloader task = adxAdExcFix.cache;
        if (task != null)
            task.start(adxAdExcFix.key);

        return true;
    }

    public boolean doAdxAdExcFixHandleDownload(AdClickHandler clickHandler, String url) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.bindCache(clickHandler, url);
        ApkDownloader task = adxAdExcFix.cache;
        if (task != null)
            task.start(url);

        return true;
    }

    public boolean doFix() {

        if (!SdkGuard.check()) return false;

        DownloaderPool cache = DownloaderPool.getInstance();
        try {
            // clean up at most every 10 minutes, dropping tasks older than 18 minutes
            if (cache.lastCleanTime == -1L || System.currentTimeMillis() - cache.lastCleanTime > 600000L) {
                // The timestamp is updated before cleaning. An exception in the try still waits
                // the full interval before the next attempt.
                cache.lastCleanTime = System.currentTimeMillis();
                cache.ensureLoaded();
                if (cache.downloaders.size() != 0) {
                    Iterator iterator = cache.downloaders.entrySet().iterator();
                    boolean removed = false;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Entries with an empty key are left untouched. Entries with a null task
                        // are dropped.
                        if (!TextUtils.isEmpty((String) entry.getKey())) {
                            ApkDownloader task = (ApkDownloader) entry.getValue();
                            if (task != null) {
                                if (System.currentTimeMillis() - task.createTime > 1080000L) {
                                    task.release();
                                    iterator.remove();
                                    removed = true;
                                }
                                continue;
                            }
                            iterator.remove();
                        }
                    }
                    if (removed) {
                        cache.downloaders.size();
                        for (Iterator keys = cache.downloaders.keySet().iterator(); keys.hasNext(); ) {
                            keys.next();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Returns true whether or not a cleanup ran.
        return true;
    }

    public boolean doInstallMonitorResume() {

        // The registry is read before the guard check. When it is null, nothing is resumed but
        // true is still returned.
        DownloadCenter monitor = GlobalRegistry.registry;

        if (!SdkGuard.check()) return false;

        if (monitor != null)
            monitor.resume(monitor.current);

        return true;
    }

    @Override
    public void init() {

        super.init();

        // super.init() always runs. The adapter is registered with Tracker only when the guard
        // passes.
        if (!SdkGuard.check()) return;

        Tracker.instance.adxAdapter = this;
    }
}
