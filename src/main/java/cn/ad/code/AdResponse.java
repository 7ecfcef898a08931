/*
 * Builds an ad configuration from a JSON object. parse reads the type and three key strings, then
 * turns the materials array into a SparseArray of ConfigItem entries built with that type.
 * getFirstMaterial later returns the entry at index 0.
 */
package cn.ad.code;

import android.util.SparseArray;

import org.json.JSONObject;

/**
 * 广告配置数据，包含类型及素材列表
 */
public class AdResponse {
    public int adType;
    public String keyName;
    public String keyValue;
    public String keyExtra;
    public SparseArray materials;

    public AdResponse() {
        materials = new SparseArray();
    }

    /**
     * Returns null when a required field is missing or has the wrong type, because getInt and
     * getString throw and the catch swallows it. It also returns null when the materials array
     * yields no SparseArray.
     */
    public static AdResponse parse(JSONObject json) {
        try {
            AdResponse resp = new AdResponse();
            int type = json.getInt(KeyConstants.KEY_TYPE);
            String keyName = json.getString(SecureConstants.KEY_NAME);
            String keyValue = json.getString(SecureConstants.KEY_VALUE);
            String keyExtra = json.getString(SecureConstants.KEY_EXTRA);
            resp.keyName = keyName;
            resp.keyValue = keyValue;
            resp.adType = type;
            resp.keyExtra = keyExtra;
            // optJSONArray gives null for an absent key, and a null result from parseSparseArray
            // rejects the whole response.
            SparseArray materials = ConfigItem.parseSparseArray(json.optJSONArray(SecureConstants.KEY_MATERIALS), type);
            if (materials != null) {
                resp.materials = materials;
                return resp;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public ConfigItem getFirstMaterial() {
        if (materials != null && materials.size() > 0) {
            return (ConfigItem) materials.valueAt(0);
        }
        return null;
    }
}
