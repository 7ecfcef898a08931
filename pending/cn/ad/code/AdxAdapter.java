package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class AdxAdapter extends AdProvider {

    private AdCacheBinder adxAdExcFix;

    public boolean doAdxAdExcFixConstructor(Context context, AdData adData) {

        adxAdExcFix = new AdCacheBinder(context, adData);

        return true;
    }

    public void doDownload(Context context, AdClickHandler clickHandler, AdInfo adInfo) {

        adxAdExcFix = new AdCacheBinder(context, clickHandler.adData);

        adxAdExcFix.adLoader = new AdLoaderCallback(this, context, adInfo);
    }

    public boolean doAdxAdExcHandleDownloadPre(AdClickHandler clickHandler, String url) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.downloadUrl = url;

        return true;
    }

    public boolean proceed(AdClickHandler clickHandler) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.prepareDownload(clickHandler, adxAdExcFix.downloadUrl);
        DownloadTask task = adxAdExcFix.task;
        if (task != null)
            task.start(adxAdExcFix.downloadUrl);

        return true;
    }

    public boolean doAdxAdExcFixHandleDownload(AdClickHandler clickHandler, String url) {

        if (adxAdExcFix == null) return false;

        if (!SdkGuard.check()) return false;

        adxAdExcFix.prepareDownload(clickHandler, url);
        DownloadTask task = adxAdExcFix.task;
        if (task != null)
            task.start(url);

        return true;
    }

    public boolean doFix() {

        if (!SdkGuard.check()) return false;

        DownloadCache cache = DownloadCache.getInstance();
        try {
            // clean up at most every 10 minutes, dropping tasks older than 18 minutes
            if (cache.lastCleanTime == -1L || System.currentTimeMillis() - cache.lastCleanTime > 600000L) {
                cache.lastCleanTime = System.currentTimeMillis();
                cache.load();
                if (cache.tasks.size() != 0) {
                    Iterator iterator = cache.tasks.entrySet().iterator();
                    boolean removed = false;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!TextUtils.isEmpty((String) entry.getKey())) {
                            DownloadTask task = (DownloadTask) entry.getValue();
                            if (task != null) {
                                if (System.currentTimeMillis() - task.startTime > 1080000L) {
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
                        cache.tasks.size();
                        for (Iterator keys = cache.tasks.keySet().iterator(); keys.hasNext(); ) {
                            keys.next();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return true;
    }

    public boolean doInstallMonitorResume() {

        InstallMonitorManager manager = SharedInstanceHolder.instance;

        if (!SdkGuard.check()) return false;

        InstallMonitor monitor = manager.monitor;
        if (monitor != null)
            monitor.resume(InstallState.instance.current);

        return true;
    }

    @Override
    public void init() {

        super.init();

        if (!SdkGuard.check()) return;

        Tracker.instance.adxAdapter = this;
    }
}
