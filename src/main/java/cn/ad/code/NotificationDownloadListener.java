/*
 * Connects download engine callbacks to a progress notification and to the DownloadCallback lists
 * that DownloadCenter keeps. onPrepared records the total size and reports the starting
 * percentage. onProgress, limited to one update every 500 ms, refreshes the notification's
 * RemoteViews and calls the callbacks registered under the MD5 of the record key. onEnd closes the
 * notification and reports either completion or failure. A completed download is also registered
 * in GlobalRegistry, and a ReleaseRunnable is scheduled 1.5 seconds later.
 */
package cn.ad.code;

import android.app.Notification;
import android.content.Context;

import java.util.List;
import java.util.Map;

public class NotificationDownloadListener extends AdEventListener {
    /**
     * Set in onPrepared from the entry's downloaded bytes and used as the divisor in onProgress.
     * It stays 0 until onPrepared has run.
     */
    public long totalBytes;
    /**
     * Because it starts at 0, the first onProgress call always passes the throttle.
     */
    public long lastUpdateTime = 0;
    public SerializableRecord downloadKey;
    public DownloadCenter progressListeners;
    public NotificationHelper notification;

    public NotificationDownloadListener(Context context, SerializableRecord serializableRecord, DownloadCenter progressListeners) {
        this.downloadKey = serializableRecord;
        this.progressListeners = progressListeners;
        this.notification = new NotificationHelper(context, serializableRecord);
    }

    @Override
    public void onAdLoad(CacheKey cacheKey) {
        if (this.notification != null) {
            long current;
            long total;
            CacheEntry taskRecord = cacheKey.getEntry();
            // Without a cache entry, the notification is shown with 0 of 0 bytes.
            if (taskRecord != null) {
                current = taskRecord.getCompletedBytes();
                total = taskRecord.getDownloadedBytes();
            } else {
                total = 0;
                current = 0;
            }
            this.notification.updateProgress(cacheKey.id, current, total);
        }
    }

    @Override
    public void onPrepared(CacheKey cacheKey, CacheEntry cacheEntry, boolean resumed, ResultData info) {
        this.totalBytes = cacheEntry.getDownloadedBytes();
        long current = cacheEntry.getCompletedBytes();
        long total = this.totalBytes;
        // For example, 300 completed bytes out of 1200 gives 25. With a total of 0, the float
        // division produces NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int percent = (int) ((((float) current) / ((float) total)) * 100.0f);
        NotificationHelper helper = this.notification;
        if (helper != null) {
            helper.updateProgress(cacheKey.id, current, total);
        }
        this.progressListeners.notifyProgress(this.downloadKey, cacheKey, this.totalBytes, percent);
    }

    @Override
    public void onProgress(CacheKey cacheKey, long currentBytes, ElapsedTimer elapsedTimer) {
        long currentTimeMillis = System.currentTimeMillis();
        // Progress updates are throttled to one every 500 ms
        if (currentTimeMillis - this.lastUpdateTime >= 500) {
            this.lastUpdateTime = currentTimeMillis;
            NotificationHelper helper = this.notification;
            if (helper != null) {
                int id = cacheKey.id;
                // The text and the bar both use the notification helper's totalSize, not
                // this.totalBytes, as the total.
                String contentText = helper.formatSize(currentBytes) + "/" + helper.formatSize(helper.totalSize);
                helper.remoteViews.setProgressBar(AdViewUtils.getResourceId("pb_percent"), (int) helper.totalSize, (int) currentBytes, false);
                helper.remoteViews.setTextViewText(AdViewUtils.getResourceId("tv_progress_desc"), contentText);
                // The status label and the action label are set to fixed strings on every
                // throttled update.
                helper.remoteViews.setTextViewText(AdViewUtils.getResourceId("tv_download_status"), "下载中");
                helper.remoteViews.setTextViewText(AdViewUtils.getResourceId("tv_status"), "暂停");
                Notification notification = helper.notification;
                if (notification != null) {
                    // Notifying again with the same cacheKey id updates the existing notification
                    // instead of adding a new one.
                    helper.notificationManager.notify(id, notification);
                }
            }
            int percent = (int) ((((float) currentBytes) / ((float) this.totalBytes)) * 100.0f);
            DownloadCenter listeners = this.progressListeners;
            // Callbacks are looked up by the MD5 of the record key. When none are registered under
            // that hash, only the notification changes.
            String key = AdViewUtils.md5(this.downloadKey.key);
            if (listeners.listeners.containsKey(key)) {
                for (DownloadCallback callback : (List<DownloadCallback>) listeners.listeners.get(key)) {
                    callback.onUpdate(cacheKey, currentBytes, percent);
                }
            }
        }
    }

    @Override
    public void onEnd(CacheKey cacheKey, DownloadStatus downloadStatus, Exception exception, ElapsedTimer elapsedTimer) {
        // Any status other than COMPLETED takes the failure path.
        if (downloadStatus == DownloadStatus.COMPLETED) {
            if (this.notification != null) {
                this.notification.onTaskEnd(cacheKey);
            }
            this.progressListeners.notifyCompleted(this.downloadKey, cacheKey);
            GlobalRegistry.registry.register(cacheKey.getFile(), this.downloadKey.key);
            // The ReleaseRunnable runs on the main thread 1500 ms after completion.
            AdViewUtils.getMainHandler().postDelayed(new ReleaseRunnable(this, cacheKey), 1500);
        } else {
            if (this.notification != null) {
                this.notification.onTaskEnd(cacheKey);
            }
            this.progressListeners.notifyFailed(this.downloadKey, cacheKey);
        }
    }

    /**
     * The remaining engine callbacks have no effect here.
     */
    @Override
    public void onAdStateChanged(CacheKey cacheKey, int index, int code, Map map) {
    }

    @Override
    public void onSegmentProgress(CacheKey cacheKey, int index, long value, ElapsedTimer elapsedTimer) {
    }

    @Override
    public void onSegmentEnd(CacheKey cacheKey, int index, TimeWindow timeWindow, ElapsedTimer elapsedTimer) {
    }

    @Override
    public void onCompleteMap(CacheKey cacheKey, int code, Map map) {
    }
}
