package cn.ad.code;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AdSdkUtils {

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void clearPluginFiles(Context context) {
        File file = AdFileCache.getCacheFile(context);
        // The result of delete is ignored, so a failed delete leaves the file in place.
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static File getPluginDir(Context context) {
        return new File(context.getFilesDir(), KeyConstants.CACHE_DIR);
    }

    public static void reportEvent3(Context context, String appId, String appKey) {
        AdSdkHolder.sdk.initSdk(3, context, appId, appKey);
    }

    public static void reportEvent2(Context context, String appId, String appKey) {
        AdSdkHolder.sdk.initSdk(2, context, appId, appKey);
    }

    public static void reportEvent8(Context context, String appId, String appKey) {
        AdSdkHolder.sdk.initSdk(8, context, appId, appKey);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds half up: 10 dp at density 2.75 is 27.5, plus 0.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static GradientDrawable createRoundDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static void reportEvent14(Context context, String appId, String appKey) {
        // Initializes type 19, not 14.
        AdSdkHolder.sdk.initSdk(19, context, appId, appKey);
    }

    public static int pxToDp(Context context, int px) {
        // The inverse: 28 px at density 2.75 is about 10.18, plus 0.5, giving 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void reportEvent18(Context context, String appId, String appKey) {
        AdSdkHolder.sdk.initSdk(18, context, appId, appKey);
    }

    public static Map buildDurationMap(long startMs) {
        Map map = new HashMap();
        // Stores the elapsed milliseconds since startMs as a Long.
        map.put(ReportKeys.DURATION, Long.valueOf(System.currentTimeMillis() - startMs));
        return map;
    }

    public static void putJsonValue(JSONObject json, String key, Object value) throws JSONException {
        // A null json, key or value is skipped silently.
        if (json != null && key != null && value != null) {
            json.put(key, value);
        }
    }

    /**
     * Checked in order: running in the queue, then a stored entry (IDLE), then an existing file
     * (COMPLETED). A null task, or none of these, gives UNKNOWN.
     */
    public static TaskState getDownloadState(CacheKey task) {
        if (task == null) {
            return TaskState.UNKNOWN;
        }
        AdSdkManager manager = AdSdkManager.getInstance();
        if (manager.queue.running.get(task.id) != null) {
            return TaskState.RUNNING;
        }
        if (manager.store.getEntryById(task.id) != null) {
            return TaskState.IDLE;
        }
        File file = task.getFile();
        return file != null && file.exists() ? TaskState.COMPLETED : TaskState.UNKNOWN;
    }
}
