package cn.ad.code;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.SdkConfig;

import java.util.Set;

/**
 * Finishes SDK start-up for one appId and notifies the callbacks queued for it.
 */
public class StartCallbackImpl implements SdkConfig.StartCallback {
    public final String appId;

    public StartCallbackImpl(String appId) {
        this.appId = appId;
    }

    @Override
    public void onSuccess() {
        KsSdkHelper.setInitialized(true);
        AdSdkHolder.sdk.onSdkInit(10);
        CacheStore store = AdManagerHolder.getInstance();
        Set<SoftCacheEntry> entries;
        synchronized (store.lock) {
            // Removing under the lock gives the pending set to this call alone, so each waiter is
            // notified at most once.
            entries = store.entryMap.remove(appId);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        if (entries != null) {
            for (SoftCacheEntry entry : entries) {
                // Entries that are invalid, or whose callback has been collected, are skipped.
                InitCallback callback = entry.isValid() ? (InitCallback) entry.valueRef.get() : null;
                if (callback != null) {
                    handler.post(new SuccessCallbackTask(store, true, appId, callback));
                }
            }
        }
        // Cleanup is posted after the success tasks, so on the main thread it runs after them.
        handler.post(new CacheCleanupTask(store));
    }

    @Override
    public void onFail(int code, String msg) {
        // On failure the queued callbacks are not notified. Only cleanup runs.
        KsSdkHelper.setInitialized(false);
        new Handler(Looper.getMainLooper()).post(new CacheCleanupTask(AdManagerHolder.getInstance()));
    }
}
