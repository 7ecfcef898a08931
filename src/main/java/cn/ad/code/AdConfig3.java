/*
 * Turns a JSON response into a config object by reading its "bc" section. parse is the only code
 * that fills the flags, counters and url, and it returns null when that section is missing or
 * reading throws.
 */
package cn.ad.code;

import org.json.JSONObject;

public class AdConfig3 {

    public boolean hasOType = false;
    public int cd;
    public long cdTime;
    /**
     * Holds the "bc" object itself, not the outer JSON that was passed to parse.
     */
    public JSONObject json;
    public boolean hasGj = false;
    public boolean hasMr = false;
    public String url;

    public AdConfig3(JSONObject bcJson) {
        this.json = bcJson;
    }

    public String getUrl() {
        return url;
    }

    public long getCdTime() {
        return cdTime;
    }

    public int getCd() {
        return cd;
    }

    public static AdConfig3 parse(JSONObject d) {
        try {
            JSONObject bcJson = d.optJSONObject("bc");
            if (bcJson != null) {
                AdConfig3 config3 = new AdConfig3(bcJson);
                int oType = 0;
                JSONObject ocJson = bcJson.optJSONObject("oc");
                if (ocJson != null) {
                    // optInt and optLong give 0 for missing keys, so an absent "oc" object or key
                    // leaves oType, cd and cdTime at 0.
                    oType = ocJson.optInt("oType");
                    config3.cdTime = ocJson.optLong("cdTime");
                    config3.cd = ocJson.optInt("cd");
                }
                if (bcJson.optJSONObject("opGj") != null) {
                    config3.hasGj = true;
                }
                JSONObject opmrJson = bcJson.optJSONObject("opmr");
                if (opmrJson != null) {
                    config3.hasMr = true;
                    // optString yields an empty string when "url" is missing, while url stays null
                    // if "opmr" is absent.
                    config3.url = opmrJson.optString("url");
                }
                if (oType != 0) {
                    config3.hasOType = true;
                }
                return config3;
            }
        } catch (Exception e) {
        }


        return null;
    }

}
