/*
 * Reflection-based helpers around KsAdSDK: initialization that reuses an earlier init for the same
 * app id, bid reporting, exposure-failure reporting and interaction-type mapping on an ad object.
 * A static initialized flag records a finished synchronous init. When the SDK has a start method,
 * the caller's callback is queued per app id in the shared CacheStore under its lock and a
 * StartCallbackImpl is attached to the config. Without a start method, init completes inline and
 * calls back at once. The reporting methods read bid data from a map and swallow every failure.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 快手SDK相关反射调用辅助类
 */
public class KsSdkHelper {
    /**
     * Set true here only by the synchronous init path or by setInitialized; the start-based path
     * leaves it untouched.
     */
    public static boolean initialized = false;

    /**
     * Returns the value written so the call can sit inside an expression.
     */
    public static boolean setInitialized(boolean v) {
        initialized = v;
        return v;
    }

    public static void reportBidEcpm(Object result, Map map) {
        try {
            // The int casts unbox Integer values, so a missing key or a value of another type
            // throws and the report is skipped silently. Both ints widen to the long parameters of
            // setBidEcpm.
            int winBid = (int) map.get("_wPU");
            int loseBid = (int) map.get("_lPU");
            result.getClass().getMethod("setBidEcpm", long.class, long.class).invoke(result, winBid, loseBid);
        } catch (Throwable th) {
        }
    }

    /**
     * An empty app id does nothing at all, not even a callback. If init already ran with the same
     * app id, only success is reported; a different app id initializes again.
     */
    public static void initSdk(Context ctx, String appId, String appName, final InitCallback callback) {
        boolean sdkStart = false;
        if (!TextUtils.isEmpty(appId)) {
            SdkConfig.Builder builder;
            Context appCtx;
            if (initialized) {
                boolean appIdMatch = false;
                try {
                    if (TextUtils.equals(KsAdSDK.getAppId(), appId)) {
                        appIdMatch = true;
                    }
                } catch (Throwable th) {
                }
                if (appIdMatch) {
                    if (callback != null) {
                        callback.onSuccess();
                        return;
                    }
                    return;
                }
            }
            // A custom controller is added only when AdUnionTypeHelper reports one, and any error
            // while checking is ignored.
            builder = new SdkConfig.Builder().appId(appId).appName(appName).debug(false);
            try {
                if (AdUnionTypeHelper.hasCustomController()) {
                    builder.customController(new CustomControllerImpl());
                }
            } catch (Throwable th2) {
            }
            appCtx = ctx.getApplicationContext();
            try {
                // getDeclaredMethod throws instead of returning null when start is absent, so the
                // catch is what selects the synchronous path.
                if (KsAdSDK.class.getDeclaredMethod("start") != null) {
                    sdkStart = true;
                }
            } catch (Throwable th3) {
                sdkStart = false;
            }
            if (sdkStart) {
                builder.setStartCallback(new StartCallbackImpl(appId));
                CacheStore manager = AdManagerHolder.getInstance();
                try {
                    // Registration comes before init and start and happens only when a callback is
                    // given. The per-app-id set is created on first use. If entryMap is null,
                    // pending stays null, add throws, and the outer catch leaves the callback
                    // unregistered.
                    if (!TextUtils.isEmpty(appId) && callback != null) {
                        synchronized (manager.lock) {
                            Map callbacks;
                            Set pending;
                            if (!TextUtils.isEmpty(appId) && (callbacks = manager.entryMap) != null) {
                                pending = (Set) callbacks.get(appId);
                                if (pending == null) {
                                    pending = new HashSet<>();
                                    manager.entryMap.put(appId, pending);
                                }
                            } else {
                                pending = null;
                            }
                            // 启动完成前登记回调，30秒超时
                            pending.add(new SoftCacheEntry(appId, callback, 30000L));
                        }
                    }
                } catch (Exception e) {
                }
                // On this path the method returns without calling back directly and without
                // touching initialized or onSdkInit.
                KsAdSDK.init(appCtx.getApplicationContext(), builder.build());
                KsAdSDK.start();
                return;
            }
            KsAdSDK.init(appCtx.getApplicationContext(), builder.build());
            // Synchronous path: set the flag, pass 10 to AdSdkHolder.sdk.onSdkInit, then call back
            // if a callback was given.
            initialized = true;
            AdSdkHolder.sdk.onSdkInit(10);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Builds an AdExposureFailedReason from the winning bid data in the map and invokes
     * reportAdExposureFailed reflectively. A missing method or map key aborts the whole report
     * silently.
     */
    public static void reportExposureFailed(Object result, Map map) {
        try {
            Method method = result.getClass().getMethod("reportAdExposureFailed", int.class, AdExposureFailedReason.class);
            ((Integer) result.getClass().getMethod("getECPM", (Class[]) null).invoke(result, (Object[]) null)).intValue();
            int winPrice = (int) map.get("_wPU");
            int ruType = (int) map.get("_wRU");
            int adnId = (int) map.get("adnId");
            int upType = 0;
            AdExposureFailedReason reason = new AdExposureFailedReason();
            reason.setAdnType(2);
            String adnName;
            // adnId values 2, 3 and 8 map to fixed network names; any other value, for example 5,
            // reports other.
            switch (adnId) {
                case 2:
                    adnName = "guangdiantong";
                    break;
                case 3:
                    adnName = "chuanshanjia";
                    break;
                case 8:
                    adnName = "baidu";
                    break;
                default:
                    adnName = "other";
                    break;
            }
            reason.setAdnName(adnName);
            // _wRU 1 becomes report type 2 and 3 becomes 4; any other value leaves it at 0.
            switch (ruType) {
                case 1:
                    upType = 2;
                    break;
                case 3:
                    upType = 4;
                    break;
            }
            reason.winEcpm = winPrice;
            String ecpmUserTitle = map.containsKey("adUserTitle") ? (String) map.get("adUserTitle") : null;
            String ecpmUserName = map.containsKey("adUserName") ? (String) map.get("adUserName") : null;
            String ksUserTitle = map.containsKey("adUserTitleSelf") ? (String) map.get("adUserTitleSelf") : null;
            String ksUserName = map.containsKey("adUserNameSelf") ? (String) map.get("adUserNameSelf") : null;
            try {
                // The winner's advertiser name and title are attached only when that pair differs
                // from this SDK's own pair, and then only the non-empty parts. Equal pairs,
                // including both null, add nothing.
                if (!TextUtils.equals(ecpmUserName, ksUserName) || !TextUtils.equals(ecpmUserTitle, ksUserTitle)) {
                    if (!TextUtils.isEmpty(ecpmUserName)) {
                        reason.setAdUserName(ecpmUserName);
                    }
                    if (!TextUtils.isEmpty(ecpmUserTitle)) {
                        reason.setAdTitle(ecpmUserTitle);
                    }
                }
            } catch (Throwable th) {
            }
            method.invoke(result, upType, reason);
        } catch (Throwable th2) {
        }
    }

    /**
     * Reads getInteractionType reflectively and swaps 1 and 2, so a type of 2 returns 1. A null
     * target, any other value or any reflection failure returns 0. getDeclaredMethod finds the
     * method only when the target's own class declares it.
     */
    public static int reverseInteractionType(Object target) {
        if (target != null) {
            try {
                int interactionType = -1;
                Method getMethod = target.getClass().getDeclaredMethod("getInteractionType");
                if (getMethod != null) {
                    getMethod.setAccessible(true);
                    interactionType = ((Integer) getMethod.invoke(target)).intValue();
                }
                if (interactionType > 0) {
                    if (interactionType == 1) {
                        return 2;
                    }
                    if (interactionType == 2) {
                        return 1;
                    }
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }
}
