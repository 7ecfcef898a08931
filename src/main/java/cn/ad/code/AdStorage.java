package cn.ad.code;

import android.content.Context;

import org.json.JSONObject;

public class AdStorage {

    public static void putString(Context context, String key, String value) {
        AdUtils.saveString(context, key, value);
    }

    public static String getString(Context context, String key) {
        return AdUtils.getValue(context, key);
    }

    public static String getStoredJson(Context context, String key) {
        return AdUtils.getValue(context, key);
    }

    public static void putLong(Context context, String key, Long value) {
        try {
            String json = getStoredJson(context, "kfd");
            JSONObject object = json != null ? new JSONObject(json) : new JSONObject();
            object.put(key, value.longValue());
            putString(context, "kfd", object.toString());
        } catch (Exception ignored) {
        }
    }
}
