package cn.ad.code;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Per-unit frequency, limit and timing settings parsed from a JSON object keyed by unit id.
 */
public class AdConfig {
    public static final String KEY = StringDecryptor.PLACEHOLDER;
    public int showLimit;
    public int clickLimit;
    public int requestLimit;
    public int frequencyCount;
    public int frequencySeconds;
    public long cooldown;
    public long loadIntervalSeconds;
    public long expireSeconds;

    /**
     * Throws if data is not a JSON object. Entries whose value is not an object are skipped.
     */
    public static Map<String, AdConfig> parse(String data) throws Exception {
        JSONObject root = new JSONObject(data);
        Map<String, AdConfig> configs = new HashMap<String, AdConfig>();
        Iterator units = root.keys();
        while (units.hasNext()) {
            String unitId = (String) units.next();
            JSONObject json = root.optJSONObject(unitId);
            if (json == null) {
                continue;
            }
            AdConfig config = new AdConfig();
            // Missing integer and long values default to 0.
            config.showLimit = json.optInt(KEY);
            config.clickLimit = json.optInt(KEY);
            config.requestLimit = json.optInt(KEY);
            config.frequencyCount = json.optInt(KEY);
            config.frequencySeconds = json.optInt(KEY);
            config.cooldown = json.optLong(KEY);
            config.loadIntervalSeconds = json.optLong(KEY);
            // expireSeconds is the one setting with a non-zero default: 600 seconds when the key
            // is absent.
            config.expireSeconds = json.optLong(KEY, 600L);
            configs.put(unitId, config);
        }
        return configs;
    }
}
