package cn.ad.code;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigItem {
    public static final String KEY = StringDecryptor.PLACEHOLDER;
    public int type;
    public int id;
    public int index;
    public String value;

    public static SparseArray parseSparseArray(JSONArray items, int type) {
        if (items == null || items.length() == 0) {
            return null;
        }
        SparseArray result = new SparseArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject json = items.optJSONObject(i);
            if (json != null) {
                ConfigItem item = new ConfigItem();
                item.type = type;
                item.id = json.optInt(KEY);
                item.index = json.optInt(KEY);
                item.value = json.optString(KEY);
                result.put(item.id, item);
            }
        }
        return result;
    }
}
