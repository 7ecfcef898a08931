package cn.ad.code;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.util.Map;

import cn.jy.ad.sdk.IJySDKListener;

public class AdUtils {
    public static String activityClassName;
    public static String rewardActivityClassName;
    public static String fileProviderName;
    public static String fileProviderAuthority;
    public static String notificationBuilderName;
    public static ConfigStore store;

    public static ListenerWrapper wrapListener(Object listener) {
        return new ListenerWrapper(listener instanceof IJySDKListener ? (IJySDKListener) listener : null);
    }

    public static void dispatch(Object[] args) {
    }

    public static boolean checkStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static synchronized ConfigStore getStore(Context context) {
        if (store == null) {
            store = new ConfigStore(context.getApplicationContext());
        }
        return store;
    }

    public static String getValue(Context context, String key) {
        return getStore(context).readValue(key);
    }

    public static void saveString(Context context, String key, String value) {
        getStore(context).getStore().putParam(key, value).isReady();
    }

    public static void remove(Context context, String key) {
        getStore(context).getStore().setParam(key).isReady();
    }

    public static void submit(ResultCallback3 callback, AbstractAdView task) {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        dispatcher.callback = callback;
        dispatcher.adProvider = task;
        ThreadPools.getCachedExecutor().execute(new RequestRunnable(dispatcher, task));
    }

    public static boolean hasConsent(Context context) {
        return !SpConfig.isLimitPersonalAds();
    }

    public static void reportEvent(Context context, int code, AdInfo adInfo, String errorCode, String message, Map durations) {
        try {
            JSONObject event = new JSONObject();
            event.put(ReportKeys.EVENT_CODE, code);
            if (adInfo != null && adInfo.getJsonObject() != null) {
                event.put(ReportKeys.EVENT_DATA, adInfo.getJsonObject());
            }
            event.put(ReportKeys.ERROR_CODE, errorCode);
            event.put(ReportKeys.ERROR_MESSAGE, message);
            if (durations != null) {
                for (Object key : durations.keySet()) {
                    event.put(String.valueOf(key), durations.get(key));
                }
            }
            MessageProcessor.instance.enqueue(event);
        } catch (Exception ignored) {
        }
    }

    public static void reportShow(Context context, AdInfo adInfo, BaseSelector selector, AdItem2 item) {
        reportEvent(context, 2000, adInfo, null, null, null);
        if (selector != null) {
            selector.reportError(1, item);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, BaseSelector selector, AdItem2 item) {
        reportEvent(context, 3000, adInfo, null, null, null);
    }

    public static void reportShow(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 2000, adInfo, null, null, null);
        if (flags != null) {
            flags.setAt(code, 2);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 3000, adInfo, null, null, null);
        if (flags != null) {
            flags.setAt(code, 1);
        }
    }
}
