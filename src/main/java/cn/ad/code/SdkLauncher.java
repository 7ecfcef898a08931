package cn.ad.code;

import android.app.Application;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkLauncher {
    public static AtomicBoolean started = new AtomicBoolean(false);
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static int sids;

    /**
     * Settings are applied on every call, but the heavy setup runs only on the first call that has
     * a non-empty appId.
     */
    public static void start(Application app, String appId, String channelId, ListenerWrapper listener) {
        try {
            SpConfig.init(app);
            SpConfig.setAppId(appId);
            if (!TextUtils.isEmpty(channelId)) {
                SpConfig.sdkVersion = channelId;
            }
            // Checked after setAppId, so it tests the stored id. An empty id fails before any
            // setup.
            if (TextUtils.isEmpty(SpConfig.getAppId())) {
                if (listener != null) {
                    listener.onFailed("appId is empty");
                }
                return;
            }
            // getAndSet runs setup once even under concurrent calls. The flag is set first, so a
            // throw partway through is not retried later.
            if (!initialized.getAndSet(true)) {
                CacheCleaner cleaner = new CacheCleaner();
                cleaner.context = app;
                // The cleaner is published as the instance before crash reporting receives its
                // callbacks.
                CacheCleaner.instance = cleaner;
                CrashReporter.getInstance().init(app, new CrashConfig(app), cleaner.cacheCallback, cleaner.clearCallback);
                cleaner.clearOldFiles();
                MessageProcessor.instance = new MessageProcessor(app);
                ActivityTracker.init(app);
                new AdSdkProvider().init();
                new CsjGroMoreAdapter().init();
                new GdtAdFactory().init();
                new BaiduAdFactory().init();
                new KsAdProvider().init();
                new JdAdProvider().init();
                new AdxAdapter().init();
                // These two tasks start in the background only after every provider has been
                // initialized.
                ThreadPools.getCachedExecutor().execute(new InitTask2());
                ThreadPools.getCachedExecutor().execute(new ContextInitTask());
            }
            // Also reported on repeat calls where setup was skipped.
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailed(String.valueOf(e));
            }
        }
    }
}
