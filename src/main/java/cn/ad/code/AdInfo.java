package cn.ad.code;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One waterfall entry for a slot. Its natural order puts the highest price first.
 */
public class AdInfo implements Comparable<AdInfo> {
    public static final String KEY_NETWORK = StringDecryptor.PLACEHOLDER;
    public static final String KEY_NETWORK_APP_ID = StringDecryptor.PLACEHOLDER;
    public static final String KEY_NETWORK_APP_KEY = StringDecryptor.PLACEHOLDER;
    public static final String KEY_CODE_ID = StringDecryptor.PLACEHOLDER;
    public static final String KEY_PRICE = StringDecryptor.PLACEHOLDER;
    public static final String KEY_TIMEOUT = StringDecryptor.PLACEHOLDER;
    public static final String KEY_SUB_TYPE = StringDecryptor.PLACEHOLDER;
    public static final String KEY_APP_ID = StringDecryptor.PLACEHOLDER;
    public static final String KEY_SOURCE = StringDecryptor.PLACEHOLDER;
    public static final String KEY_DP_URL = StringDecryptor.PLACEHOLDER;
    public static final String KEY_SECONDARY_URL = StringDecryptor.PLACEHOLDER;
    /**
     * Static and shared across all instances, so the last write wins.
     */
    public static String lastAppId;
    public int directType;
    public int layoutType;
    public int sourceType;
    public int typeCode;
    public int adType;
    public int status;
    public int renderType;
    public int interactive;
    public int cacheType;
    public int priority;
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    public boolean enabled;
    public int showTime;
    public String dpUrl;
    public String secondaryUrl;
    public String openType;
    public double price;
    public long cacheTime;
    public long loadDuration;
    public String title;
    public String imageUrl;
    public String description;
    public String appId;
    public String slotId;
    public String sourceTag;
    public String tag;
    public int displayMode;
    public int interval;
    public int sortType;
    public int clickType;
    public long timeoutTime;
    public String downloadUrl;
    public String deepLink;
    public String landingUrl;
    public String categoryIds;
    public boolean prefetched;
    public Map extraMap;
    public JSONObject json;
    public boolean recorded;
    public int reportCount;
    public final Map<Integer, HashMap> extraMaps = new HashMap<Integer, HashMap>();

    /**
     * Synchronized so concurrent callers get the same map for a group.
     */
    public synchronized HashMap getOrCreateMap(int group) {
        HashMap map = extraMaps.get(group);
        if (map == null) {
            map = new HashMap();
            extraMaps.put(group, map);
        }
        return map;
    }

    public void putExtra(int group, String key, Object value) {
        getOrCreateMap(group).put(key, value);
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public String getAppId() {
        return appId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public boolean isInteractive() {
        return interactive == 1;
    }

    /**
     * The stored JSON is parsed again on every call; null when there is no JSON.
     */
    public AdConfig3 getExtraInfo() {
        return json != null ? AdConfig3.parse(json) : null;
    }

    @Override
    public int compareTo(AdInfo other) {
        // Compares in reverse, e.g. prices 5.0 and 3.0 sort with 5.0 first.
        return Double.compare(other.price, price);
    }

    public static AdInfo fromJson(JSONObject json, AdSlotConfig config) {
        AdInfo info = new AdInfo();
        info.json = json;
        info.directType = json.optInt(KEY_NETWORK);
        info.title = json.optString(KEY_NETWORK_APP_ID);
        info.imageUrl = json.optString(KEY_NETWORK_APP_KEY);
        info.description = json.optString(KEY_CODE_ID);
        // A missing price is 0, which sorts last.
        info.price = json.optDouble(KEY_PRICE, 0);
        info.cacheTime = json.optLong(KEY_TIMEOUT);
        info.adType = json.optInt(KEY_SUB_TYPE);
        info.appId = json.optString(KEY_APP_ID);
        info.sourceTag = json.optString(KEY_SOURCE);
        info.dpUrl = json.optString(KEY_DP_URL);
        info.secondaryUrl = json.optString(KEY_SECONDARY_URL);
        // Always 1 after parsing, so isInteractive is true until changed.
        info.renderType = 1;
        info.interactive = 1;
        // Without a slot config, the slot fields keep their zero or null defaults.
        if (config != null) {
            info.typeCode = config.adSlotMode;
            info.slotId = config.codeId;
            info.sourceType = config.count;
            info.width = config.imgAcceptedWidth;
            info.height = config.imgAcceptedHeight;
            info.scaleX = config.expressViewWidth;
            info.scaleY = config.expressViewHeight;
            info.enabled = config.isMute;
            info.showTime = config.type;
        }
        return info;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
