package cn.ad.code;

import android.widget.Toast;
import android.net.Uri;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdStorage {
    public static final String WIN_PRICE = "winPrice";
    public static final String WIN_ADN = "winAdn";
    public static final String LOSS_REASON = "lossReason";
    public static final String LOSS_PRICE = "lossPrice";
    public static SharedPreferences prefs;

    public static void putString(Context context, String key, String value) {
        AdUtils.saveString(context, key, value);
    }

    public static String getString(Context context, String key) {
        return AdUtils.getValue(context, key);
    }

    public static String getStoredJson(Context context, String key) {
        return AdUtils.getValue(context, key);
    }

    /**
     * Merges the key into the JSON object stored under "kfd", starting a fresh object when none is
     * stored. A null value or unparsable stored JSON drops the write silently.
     */
    public static void putLong(Context context, String key, Long value) {
        try {
            String json = getStoredJson(context, "kfd");
            JSONObject object = json != null ? new JSONObject(json) : new JSONObject();
            object.put(key, value.longValue());
            putString(context, "kfd", object.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses comma-separated integers, so "3, 5,x" gives {3, 5}. Empty or non-numeric entries are
     * skipped, and a missing value gives an empty set.
     */
    public static Set getSet(String key) {
        Set ids = new HashSet();
        String value = getString(SpConfig.appContext, key);
        if (!TextUtils.isEmpty(value)) {
            for (String id : value.split(",")) {
                try {
                    ids.add(Integer.valueOf(id.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ids;
    }

    public static String getStore() {
        return getString(SpConfig.appContext, "app_id");
    }

    /**
     * Only the first call with a non-null context sets prefs. Later calls change nothing.
     */
    public static void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences("_jy_sdk_acf", Context.MODE_PRIVATE);
        }
    }

    /**
     * No loss price is put, so toParams sends 0 for it.
     */
    public static void reportPrice(VideoAdInfo item, int winPrice, int winAdn, int reason) {
        Map map = new HashMap();
        map.put(WIN_PRICE, Integer.valueOf(winPrice));
        map.put(WIN_ADN, Integer.valueOf(winAdn));
        map.put(LOSS_REASON, Integer.valueOf(reason));
        item.reportBiddingFail(toParams(map));
    }

    /**
     * Missing or non-numeric entries become 0. A null map yields all zeros plus the current time.
     */
    public static Map toParams(Map params) {
        Map map = new HashMap();
        map.put("_wPU", Integer.valueOf(intValue(params, WIN_PRICE)));
        map.put("_lPU", Integer.valueOf(intValue(params, LOSS_PRICE)));
        map.put("_wRU", Integer.valueOf(intValue(params, LOSS_REASON)));
        map.put("adnId", Integer.valueOf(intValue(params, WIN_ADN)));
        map.put("eventTime", Long.valueOf(System.currentTimeMillis()));
        return map;
    }

    public static Map emptyParams() {
        return toParams(null);
    }

    public static int intValue(Map params, String key) {
        Object value = params != null ? params.get(key) : null;
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static void put(Object target, String key, Object value) {
        if (target instanceof KeyValueStore) {
            ((KeyValueStore) target).put(key, value);
        }
    }

    /**
     * Takes the same lock as AdUtils.put and get. It returns the first RewardListener in the first
     * list that contains data, in HashMap order.
     */
    public static RewardListener getRewardListener(AdData data) {
        synchronized (AdUtils.handOver) {
            for (List values : AdUtils.handOver.values()) {
                if (values.contains(data)) {
                    for (Object value : values) {
                        if (value instanceof RewardListener) {
                            return (RewardListener) value;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null unless the stored value is an instance of type.
     */
    public static Object get(Object target, String key, Class type) {
        Object value = target instanceof KeyValueStore ? ((KeyValueStore) target).get2(key) : null;
        return type.isInstance(value) ? value : null;
    }

    public static void reportItem(VideoAdInfo item) {
        // -1 marks that there is no winning price or network.
        reportPrice(item, -1, -1, 2);
    }

    /**
     * Returns the DownloadManager id, or -1 on any failure such as a bad url. Headers are added
     * only when non-empty. The MIME type marks an APK, and the notification stays after
     * completion.
     */
    public static long enqueueDownload(Context context, String url, String userAgent, String referer) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if (!TextUtils.isEmpty(userAgent)) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            if (!TextUtils.isEmpty(referer)) {
                request.addRequestHeader("Referer", referer);
            }
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            return -1L;
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
