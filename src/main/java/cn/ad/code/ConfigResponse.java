package cn.ad.code;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {
    public static final String KEY = StringDecryptor.PLACEHOLDER;
    public boolean inited;
    public List actions = new ArrayList();
    public List slots = new ArrayList();
    public List ids = new ArrayList();
    public ServerDetail detail;

    public static ConfigResponse parse(JSONObject json) {
        ConfigResponse response = new ConfigResponse();
        response.inited = json.optBoolean(KEY);
        JSONArray actions = json.optJSONArray(KEY);
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject item = actions.optJSONObject(i);
            if (item != null) {
                ActionItem action = new ActionItem();
                action.id = item.optInt(KEY);
                action.extra = item.optString(KEY);
                action.payload = item.optString(KEY);
                response.actions.add(action);
            }
        }
        JSONArray slots = json.optJSONArray(KEY);
        for (int i = 0; slots != null && i < slots.length(); i++) {
            JSONObject item = slots.optJSONObject(i);
            if (item != null) {
                SlotItem slot = new SlotItem();
                slot.type = item.optInt(KEY);
                slot.slotId = item.optString(KEY);
                slot.extra = item.optString(KEY);
                response.slots.add(slot);
            }
        }
        JSONArray ids = json.optJSONArray(KEY);
        for (int i = 0; ids != null && i < ids.length(); i++) {
            response.ids.add(Integer.valueOf(ids.optInt(i)));
        }
        JSONObject detail = json.optJSONObject(KEY);
        if (detail != null) {
            response.detail = new ServerDetail();
            response.detail.host = detail.optString(KEY);
            response.detail.path = detail.optString(KEY);
            response.detail.params = detail.optString(KEY);
        }
        return response;
    }
}
