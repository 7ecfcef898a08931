package cn.ad.code;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import cn.jy.ad.sdk.IJySDKListener;

public class AdUtils {
    public static String activityClassName;
    public static String rewardActivityClassName;
    public static String fileProviderName;
    public static String fileProviderAuthority;
    public static String notificationBuilderName;

    public static ListenerWrapper wrapListener(Object listener) {
        return new ListenerWrapper(listener instanceof IJySDKListener ? (IJySDKListener) listener : null);
    }

    public static void dispatch(Object[] args) {
    }

    public static boolean checkStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("_jy_sdk_kv", Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void submit(ResultCallback3 callback, AbstractAdView task) {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        dispatcher.callback = callback;
        dispatcher.adProvider = task;
        ThreadPools.getCachedExecutor().execute(new RequestRunnable(dispatcher, task));
    }
}
