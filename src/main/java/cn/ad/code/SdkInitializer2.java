/*
 * Starts the ad SDK for the process. init records the request in the shared static state, prepares
 * the supporting singletons, builds a default AdInfo for the unit id and hands the rest to two
 * background tasks. isInitialized reports whether such a request is pending.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitializer2 {
    public static RequestConfig state = new RequestConfig();

    public static boolean isInitialized() {
        // True only while the requested flag is set and done is still false; a null flag gives
        // false.
        RequestConfig requestState = state;
        if (!requestState.done) {
            AtomicBoolean atomicBoolean = requestState.requested;
            if (atomicBoolean != null && atomicBoolean.get())
                return true;
        }
        return false;
    }

    public static void init(Context context, String adUnitId, boolean loaded, LoadCallback adCallback) {
        // A null context and an empty unit id both throw NullPointerException.
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            throw new NullPointerException("context is null");
        }
        Context applicationContext = context.getApplicationContext();
        if (SpConfig.appContext == null)
            SpConfig.init(applicationContext);

        RequestConfig requestState = state;
        AtomicBoolean atomicBoolean = requestState.requested;
        // Returns without effect once done is set, when the flag object is null, or while the flag
        // is already set. Calls after the first accepted one therefore stop here as long as the
        // flag stays set.
        if (requestState.done || atomicBoolean == null || atomicBoolean.get() ||
                applicationContext == null || TextUtils.isEmpty(adUnitId)) {
            return;
        }
        requestState.context = applicationContext;
        requestState.adUnitId = adUnitId;
        requestState.loaded = loaded;
        requestState.requested.set(true);
        requestState.done = false;

        CallbackHolder callbackHolder = CallbackHolder.instance;
        callbackHolder.listener = new SdkCallback(requestState);
        AdSdkManager.init(applicationContext);
        boolean trackerInitialized;
        // The tracker's initialized flag is read under the ActivityTracker class lock.
        synchronized (ActivityTracker.class) {
            trackerInitialized = ActivityTracker.initialized.get();
        }
        if (!trackerInitialized)
            ActivityTracker.init(applicationContext);
        // saved is set before parsing, so the stored list is read at most once even if parsing
        // fails. A comma list such as "a,,b" becomes {"a","b"}, and a value without commas is
        // added whole. On an exception the stored value is deleted.
        if (!StringSetCache.saved) {
            StringSetCache.saved = true;
            try {
                String string = AdUtils.getValue(SpConfig.appContext, "skah");
                if (string != null) {
                    String key = string.trim();
                    if (!TextUtils.isEmpty(key)) {
                        StringSetCache.keys = new HashSet();
                        if (key.contains(",")) {
                            for (String part : key.split(",")) {
                                if (!TextUtils.isEmpty(part))
                                    StringSetCache.keys.add(part);
                            }
                        } else {
                            StringSetCache.keys.add(key);
                        }
                    }
                }
            } catch (Exception ignore) {
                AdUtils.remove(SpConfig.appContext, "skah");
            }
        }
        String appName;
        try {
            // ApplicationInfo.name is the Application class name from the manifest and is null
            // when none is declared.
            appName = applicationContext.getApplicationInfo().name;
        } catch (Exception ignore) {
            appName = null;
        }

        // Default request settings: the unit id goes into title, the app name into imageUrl, and
        // each call gets a fresh random slotId. The static lastAppId is cleared as well.
        AdInfo adInfo = new AdInfo();
        adInfo.sourceType = 1;
        adInfo.showTime = 1;
        adInfo.title = adUnitId;
        adInfo.imageUrl = appName;
        adInfo.displayMode = 0;
        adInfo.enabled = true;
        adInfo.dpUrl = null;
        adInfo.secondaryUrl = null;
        adInfo.appId = null;
        AdInfo.lastAppId = null;
        adInfo.directType = 1;
        adInfo.tag = null;
        adInfo.adType = 0;
        adInfo.downloadUrl = null;
        adInfo.deepLink = null;
        adInfo.landingUrl = null;
        adInfo.typeCode = 0;
        adInfo.slotId = UUID.randomUUID().toString();
        adInfo.height = 0;
        adInfo.width = 0;
        adInfo.cacheTime = 0L;
        adInfo.timeoutTime = 0L;
        adInfo.timeoutTime = 0L;
        adInfo.openType = null;
        adInfo.categoryIds = null;
        adInfo.price = 0.0;
        adInfo.setClickType(0);
        adInfo.interval = 0;
        adInfo.sourceTag = null;
        adInfo.sortType = 0;
        if (adInfo.sourceType == 0) {
            adInfo.sourceType = 1;
        }
        requestState.options = adInfo;

        // Both tasks receive the same requestState; the second also gets the caller's callback.
        ThreadPools.getCachedExecutor().execute(new InitRequestTask(requestState, applicationContext));
        ThreadPools.getCachedExecutor().execute(new AdxInitTask(requestState, adCallback));
    }
}
