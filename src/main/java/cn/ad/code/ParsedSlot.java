/*
 * Holds one configured ad slot and parses a JSON array of slot entries.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsedSlot {

    public String name;
    public int type;
    public int source;
    public int priority;

    /**
     * 有效值校验, 默认摒弃不认识的广告类型
     */
    public static List parseList(JSONArray val) {
        try {
            if (val.length() > 0) {
                List<ParsedSlot> out = new ArrayList<>();
                for (int i = 0; i < val.length(); ++i) {
                    JSONObject jobj = val.getJSONObject(i);
                    int tcode = AdUnionTypeHelper.adTypeToCode(jobj.optString(ConfigKeys.KEY_TYPE));
                    String cc = jobj.optString(ConfigKeys.KEY_CODE);
                    // Entries with an unrecognised type (code 0 or less) or an empty code are
                    // dropped. Kept entries get source 1 and keep priority at 0.
                    if (tcode > 0 && !TextUtils.isEmpty(cc)) {
                        ParsedSlot s = new ParsedSlot();
                        s.source = 1;
                        s.name = cc;
                        s.type = tcode;
                        out.add(s);
                    }
                }
                if (out.size() > 0) return out;
            }
        } catch (Exception ignored) {
        }

        // null, not an empty list, comes back for an empty array, when no entry survives, or on
        // any JSON error (including a null array). One bad element discards the whole list.
        return null;
    }
}
