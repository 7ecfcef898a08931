package cn.ad.code;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    public static String lastAppId;
    public int directType;
    public int layoutType;
    public int sourceType;
    public int typeCode;
    public String appId;
    public String slotId;
    public String sourceTag;
    public boolean prefetched;
    public Map extraMap;
    public JSONObject json;
    public boolean recorded;
    public int reportCount;
    public final Map<Integer, HashMap> extraMaps = new HashMap<Integer, HashMap>();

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
}
