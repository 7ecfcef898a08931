package cn.ad.code;

import android.os.Handler;

import java.util.Map;

/**
 * Routes download events to key.listener. Events wrapped in task objects go through post and may
 * switch threads; the rest call the listener directly on the caller's thread.
 */
public class DownloadDispatcher implements AdEventListener2 {
    public final Handler handler;

    public DownloadDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * With autoCallbackToUIThread set, the runnable is queued on handler and runs later. Otherwise
     * it runs synchronously before post returns.
     */
    public void post(CacheKey task, Runnable runnable) {
        if (task.autoCallbackToUIThread) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onAdLoad(CacheKey key) {
        post(key, new ShowAdTask(this, key));
    }

    @Override
    public void onAdInfo(CacheKey key, Map extra) {
        key.listener.onAdInfo(key, extra);
    }

    @Override
    public void onSegmentConnect(CacheKey key, int code, Map extra) {
        key.listener.onSegmentConnect(key, code, extra);
    }

    @Override
    public void onAdReady(CacheKey key, CacheEntry entry) {
        key.listener.onAdReady(key, entry);
    }

    @Override
    public void onAdRendered(CacheKey key, CacheEntry entry, DownloadErrorType errorType) {
        post(key, new PendingDispatch(this, key, entry, errorType));
    }

    @Override
    public void onCompleteMap(CacheKey key, int index, Map extra) {
        post(key, new ReportTask(this, key, index, extra));
    }

    @Override
    public void onAdStateChanged(CacheKey key, int index, int code, Map extra) {
        key.listener.onAdStateChanged(key, index, code, extra);
    }

    @Override
    public void onPositionUpdate(CacheKey key, int index, long length) {
        key.listener.onPositionUpdate(key, index, length);
    }

    @Override
    public void onAdProgress(CacheKey key, int index, long increment) {
        post(key, new CallbackTask(this, key, index, increment));
    }

    @Override
    public void onSegmentComplete(CacheKey key, int index, long length) {
        post(key, new DelayedCallTask(this, key, index, length));
    }

    @Override
    public void onAdError(CacheKey key, DownloadStatus status, Exception error) {
        post(key, new ErrorNotifyTask(this, key, status, error));
    }
}
