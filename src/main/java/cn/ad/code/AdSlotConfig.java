package cn.ad.code;

import org.json.JSONObject;

public class AdSlotConfig {

    public int count;
    public boolean isMute = true;
    public int type;
    public int reserved = 0;
    public String codeId;
    public String extraId;
    public String expressId;
    public int imgAcceptedWidth;
    public int imgAcceptedHeight;
    public float expressViewWidth;
    public float expressViewHeight;
    public int refreshDuration;
    public int adSlotMode;

    public AdSlotConfig copy() {
        AdSlotConfig copy = new AdSlotConfig();
        copy.count = this.count;
        copy.isMute = this.isMute;
        copy.type = this.type;
        copy.codeId = this.codeId;
        copy.extraId = this.extraId;
        copy.expressId = this.expressId;
        copy.imgAcceptedWidth = this.imgAcceptedWidth;
        copy.imgAcceptedHeight = this.imgAcceptedHeight;
        copy.expressViewWidth = this.expressViewWidth;
        copy.expressViewHeight = this.expressViewHeight;
        copy.refreshDuration = this.refreshDuration;
        copy.adSlotMode = this.adSlotMode;
        copy.reserved = this.reserved;
        return copy;
    }

    public static AdSlotConfig parse(JSONObject json) {
        try {
            AdSlotConfig config = new AdSlotConfig();
            config.count = json.optInt("count", 1);
            config.isMute = json.optBoolean("isMute", true);
            config.imgAcceptedWidth = json.optInt("imgAcceptedWidth");
            config.imgAcceptedHeight = json.optInt("imgAcceptedHeight");
            config.expressViewWidth = (float) json.optDouble("expressViewAcceptedWidth");
            config.expressViewHeight = (float) json.optDouble("expressViewAcceptedHeight");
            config.refreshDuration = json.optInt("refreshDuration");
            config.adSlotMode = json.optInt(KeyConstants.SLOT_MODE);
            config.type = json.optInt(AdConfigKeys.TYPE);
            config.codeId = json.optString(KeyConstants.CODE_ID, null);
            config.extraId = json.optString(KeyConstants.EXTRA_ID, null);
            config.expressId = json.optString(KeyConstants.EXPRESS_ID);
            return config;
        } catch (Exception e) {
        }
        return null;
    }
}
