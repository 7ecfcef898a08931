package cn.ad.code;

import org.json.JSONObject;

public class ClickState {
    public static final String KEY = StringDecryptor.PLACEHOLDER;
    public int type;
    public int current;
    public int max;
    public boolean triggered;
    public int duration;
    public int skipSeconds;
    public int percent = 100;

    public static ClickState defaultState() {
        return new ClickState();
    }

    public static ClickState fromJson(JSONObject json) {
        ClickState state = new ClickState();
        state.type = json.optInt(KEY);
        state.current = json.optInt(KEY);
        state.max = json.optInt(KEY);
        state.duration = json.optInt(KEY);
        state.skipSeconds = json.optInt(KEY);
        state.percent = json.optInt(KEY, 100);
        return state;
    }
}
