/*
 * Holds process-wide static settings and cached values for the ad SDK. init stores the application
 * context once and starts InitTask on the cached thread pool once; later storage reads and writes
 * use that context. Launch time and the kfd timestamps are loaded lazily from AdStorage, and flags
 * keep each load from running more than once. The getters for app id, the personal-ad limit and
 * network types try other sources, swallow any Throwable and return the last cached value. The
 * flags are plain static booleans with no locking.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import cn.jy.ad.sdk.JyNative;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SpConfig {
    public static long lastEventTime = -1;
    public static String pendingTag;
    public static Context appContext;
    public static long firstLaunchTime;
    // 启动时间是否已写入缓存
    public static boolean atReported;
    // 启动时间是否已从缓存读取
    public static boolean atLoaded;
    public static boolean debugMode;
    public static boolean consentGranted;
    public static boolean limitPersonalAds;
    public static int[] networkTypes;
    public static long kfdStart;
    public static long kfdLast;
    public static long kfdTimer;
    public static long kfdRecord;
    public static long kfdWindow;
    public static boolean sdkReady;
    public static boolean configLoaded;
    // 是否已加载 kfd 时间记录
    public static boolean kfdLoaded;
    // 是否已启动初始化任务
    public static boolean initStarted;
    public static boolean storagePermitted;
    public static boolean enabled;
    public static boolean initSuccess;
    public static long initTime;
    public static String appId;
    public static String appKey;
    // 版本的名字
    public static String versionName;
    public static String sdkVersion;
    public static Object reporter;

    public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    /**
     * 启动初始化任务（仅一次）
     */
    private static void startInitTask() {
        // Nothing starts until appContext is set, so init(null) alone does not start the task,
        // while a later init with a context does. initStarted is set only after execute returns.
        if (appContext != null && !initStarted) {
            ThreadPools.getCachedExecutor().execute(new InitTask());
            initStarted = true;
        }
    }

    /**
     *  设置app启动时间
     * @param adTime
     */
    public static void setLaunchTime(long adTime) {
        // The "at" key is written at most once per process and never for 0. In memory, the first
        // non-zero value is kept: for example, setLaunchTime(5000) followed by setLaunchTime(6000)
        // leaves firstLaunchTime at 5000.
        if (appContext != null && !atReported && adTime != 0) {
            atReported = true;
            AdStorage.putString(appContext, "at", String.valueOf(adTime));
        }
        if (firstLaunchTime == 0 && adTime != 0) {
            firstLaunchTime = adTime;
        }
    }

    /**
     * 获取app启动时间
     * @return firstLaunchTime
     */
    public static long getLaunchTime() {
        Context context = appContext;
        // Storage is read at most once, and only while the value in memory is 0. atLoaded is set
        // before parsing, so a missing or non-numeric string leaves firstLaunchTime at 0 with no
        // retry.
        if (context != null && firstLaunchTime == 0 && !atLoaded) {
            long adTime = 0;
            atLoaded = true;
            try {
                String cacheKey = AdStorage.getString(context, "at");
                if (!TextUtils.isEmpty(cacheKey)) {
                    adTime = Long.parseLong(cacheKey);
                }
            } catch (Exception e) { /* do nothing */ }
            // 读取到的数值缓存到内存
            firstLaunchTime = adTime;
        }
        return firstLaunchTime;
    }

    /**
     * 获取 appId
     * @return appId
     */
    public static String getAppId() {
            try {
                // The sources are tried in order: an appId already set, then JyNative.sTempAppId,
                // then the config of SdkVersion.adManager, each trimmed. A failure in either
                // lookup is swallowed, so this can return null.
                if (TextUtils.isEmpty(appId)) {
                    appId = JyNative.sTempAppId.trim();
                }
            } catch (Throwable e) { /* do nothing */
            }
            try {
                if (TextUtils.isEmpty(appId)) {
                    appId = SdkVersion.adManager.get().config.getAppId().trim();
                }
            } catch (Throwable e) { /* do nothing */ }
            return appId;
    }

    /**
     * 获取版本名称
     * @return versionName
     */
    public static String getVersion() {
        return versionName;
    }

    /**
     * 获取 全局context
     * @return appContext
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     *  是否是用户同意隐私授权协议
     * @return consentGranted
     */
    public static boolean isConsentGranted() {
            return consentGranted;
    }

    /**
     * 是否限制个性化广告
     * @return limitPersonalAds
     */
    public static boolean isLimitPersonalAds() {
            try{
                // Every call reads the config again. If the manager lookup throws, the previously
                // cached value is returned; if only the config call throws, false is stored.
                ConfigHolder2 manager = SdkVersion.adManager.get();
                boolean limited = false;
                try {
                    limited = manager.config.isLimitPersonalAds();
                } catch (Throwable e) { /* do nothing */ }
                limitPersonalAds = limited;
            } catch (Throwable e) { /* do nothing */ }
        return limitPersonalAds;
    }

    /**
     * 获取配置的网络下载类型
     * @return networkTypes
     */
    public static int[] getNetworkTypes() {
        try {
            ConfigHolder2 manager = SdkVersion.adManager.get();
            // If only the config call fails, null is stored and returned; if the manager lookup
            // fails, the previously cached array is returned.
            int[] types = null;
            try {
                types = manager.config.getDirectDownloadNetworkTypes();
            } catch (Throwable e) { /* do nothing */ }
            networkTypes = types;
        } catch (Throwable e) {
            // do nothing
        }
        return networkTypes;
    }

    /**
     *  初始化
     * @param context 上下文信息
     */
    public static void init(Context context) {

        if (appContext == null && context != null) {
            // The application context is kept rather than the one passed in, and only the first
            // non-null context is stored.
            appContext = context.getApplicationContext();
        }
        SpConfig.startInitTask();
    }

    /**
     *  读取并更新 kfd 时间记录
     */
    public static void loadKfd() {
        // If nothing is stored, kfdStart becomes now and kfdRecord copies it, and both are
        // persisted. kfdWindow keeps the value loaded from storage, or now if none, while storage
        // always receives the current time. kfdLoaded is set even after a failure, so the load is
        // never retried.
        if (!kfdLoaded) {
            try {
                long now = System.currentTimeMillis();
                String json = AdStorage.getStoredJson(appContext, "kfd");
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    kfdStart = object.optLong(ConfigKeys.KFD_START);
                    kfdLast = object.optLong(ConfigKeys.KFD_LAST);
                    kfdRecord = object.optLong(ConfigKeys.KFD_RECORD);
                    kfdWindow = object.optLong(ConfigKeys.KFD_WINDOW);
                }

                if (kfdStart == 0) {
                    kfdStart = now;
                    AdStorage.putLong(appContext, ConfigKeys.KFD_START, Long.valueOf(kfdStart));
                }

                if (kfdRecord == 0) {
                    kfdRecord = kfdStart;
                    AdStorage.putLong(appContext, ConfigKeys.KFD_RECORD, Long.valueOf(kfdRecord));
                }

                if (kfdWindow == 0) {
                    kfdWindow = now;
                }
                // 更新时间记录点
                AdStorage.putLong(appContext, ConfigKeys.KFD_WINDOW, Long.valueOf(now));
            } catch (Throwable e) { /* do nothing */ }

            kfdLoaded = true;
        }
    }

    /**
     *  增加appId设置
     * @param id appId
     */
    public static void setAppId(String id) {
        if (!TextUtils.isEmpty(id)) {
            appId = id.trim();
        }
    }

    /**
     *  读取设备信息
     */
    public static void initDeviceInfo() {
        // The steps run in order on the calling thread, since the reader's run() is called
        // directly rather than started on a new thread. The Android ID is read only if
        // canUseAndroidId allows it, and appContext must already be set by init.
        DeviceInfo.detectNetworkType(appContext);
        DeviceInfo.loadAndroidId(appContext, AdUnionTypeHelper.canUseAndroidId());
        DeviceInfo.initUid(appContext);
        new SimOperatorReader(appContext).run();
    }

    /**
     *  读取本地配置
     */
    public static void loadConfig() {
        // Both loads read or write storage through appContext, so init must have stored a context
        // first. Otherwise the once-only flags are still set and the values stay 0.
        getLaunchTime();
        loadKfd();
    }
}
