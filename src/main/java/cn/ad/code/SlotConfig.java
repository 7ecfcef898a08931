/*
 * Builds a SlotConfig from JSON: the "dirSlot" and "ss" string arrays, and the "c" and "l" longs
 * stored as startTime and lifetime.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlotConfig {
    public List dirSlots;
    public List ssList;
    public Long startTime;
    public Long lifetime;

    public static SlotConfig parse(JSONObject jSONObject) {
        int i = 0;
        SlotConfig slotConfig = new SlotConfig();
        JSONArray optJSONArray = jSONObject.optJSONArray("dirSlot");
        // dirSlots stays null when the array is missing or empty, and it keeps empty strings.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            slotConfig.dirSlots = new ArrayList();
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                slotConfig.dirSlots.add(optJSONArray.optString(i2));
            }
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray("ss");
        // ssList is created even for an empty array, but empty strings are left out of it.
        if (optJSONArray2 != null) {
            slotConfig.ssList = new ArrayList();
            while (i < optJSONArray2.length()) {
                String optString2 = optJSONArray2.optString(i);
                if (!TextUtils.isEmpty(optString2)) {
                    slotConfig.ssList.add(optString2);
                }
                i++;
            }
        }
        // optLong returns 0 for a missing key, so after parse both Longs are 0 rather than null.
        slotConfig.startTime = jSONObject.optLong("c");
        slotConfig.lifetime = jSONObject.optLong("l");
        return slotConfig;
    }
}
