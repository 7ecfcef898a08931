package cn.ad.code;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One ad creative as parsed from the server: media, app details, pricing, flags and event
 * trackers.
 */
public class AdData {
    public static final String KEY = StringDecryptor.PLACEHOLDER;

    public String title;
    public String description;
    public String imageUrl;
    public List imageUrls = new ArrayList();
    public String iconUrl;
    public String logoUrl;
    public int creativeType;
    public int width;
    public int height;
    public int template;
    public int style;
    public int channelType;
    /**
     * Defaults are 1 for layoutVisibility and true for closable, matching the fallbacks used in
     * fromJson.
     */
    public int layoutVisibility = 1;
    public String htmlSnippet;
    public String clickUrl;
    public String downloadUrl;
    public String packageName;
    public String appName;
    public String appVersion;
    public long packageSize;
    public String developerName;
    public String privacyUrl;
    public String permissionsUrl;
    public String permissionsInfo;
    public Map permissionsMap;
    public String descriptionUrl;
    public String icpNumber;
    public String userAgent;
    public String referer;
    public String filePath;
    public int type;
    public double ecpm;
    public double ocr;
    public double dcr;
    public int lowBalance;
    public float ratio;
    public boolean muted;
    public boolean shake;
    public boolean clickRestricted;
    public boolean hideProgress;
    public boolean rewardDisabled;
    public boolean closable = true;
    public String deeplinkUrl;
    public int interactType;
    public int source;
    public AdRecordInfo recordInfo;
    public Map trackers = new HashMap();
    public Strategy strategy = new Strategy();
    public ClickState clickState;
    public SharedState state;

    public static class Strategy {
        public String id;
        public boolean optimizeClick;
    }

    /**
     * Truncates toward zero, e.g. an ecpm of 12.9 gives a price of 12.
     */
    public long getPrice() {
        return (long) ecpm;
    }

    public void setLogoInfo(String logo) {
        // Null or empty logos are ignored, so an existing logo is kept.
        if (logo != null && logo.length() > 0) {
            logoUrl = logo;
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void resetState() {
        // Re-arms the click trigger; this does nothing when there is no click state.
        if (clickState != null) {
            clickState.triggered = false;
        }
    }

    /**
     * Missing fields take org.json defaults: empty strings, 0 and false. The exceptions are
     * layoutVisibility 1, closable true and ecpm and ratio 0.
     */
    public static AdData fromJson(JSONObject json) {
        AdData data = new AdData();
        data.title = json.optString(KEY);
        data.description = json.optString(KEY);
        JSONArray images = json.optJSONArray(KEY);
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                data.imageUrls.add(images.optString(i));
            }
        }
        // The first image becomes the main image. With no images it is null rather than an empty
        // string.
        data.imageUrl = data.imageUrls.isEmpty() ? null : (String) data.imageUrls.get(0);
        data.iconUrl = json.optString(KEY);
        data.logoUrl = json.optString(KEY);
        data.creativeType = json.optInt(KEY);
        data.width = json.optInt(KEY);
        data.height = json.optInt(KEY);
        data.template = json.optInt(KEY);
        data.style = json.optInt(KEY);
        data.channelType = json.optInt(KEY);
        data.layoutVisibility = json.optInt(KEY, 1);
        data.htmlSnippet = json.optString(KEY);
        data.clickUrl = json.optString(KEY);
        data.downloadUrl = json.optString(KEY);
        data.packageName = json.optString(KEY);
        data.appName = json.optString(KEY);
        data.appVersion = json.optString(KEY);
        data.packageSize = json.optLong(KEY);
        data.developerName = json.optString(KEY);
        data.privacyUrl = json.optString(KEY);
        data.permissionsUrl = json.optString(KEY);
        data.permissionsInfo = json.optString(KEY);
        data.descriptionUrl = json.optString(KEY);
        data.icpNumber = json.optString(KEY);
        data.type = json.optInt(KEY);
        data.ecpm = json.optDouble(KEY, 0);
        data.ratio = (float) json.optDouble(KEY, 0);
        data.muted = json.optBoolean(KEY);
        data.shake = json.optBoolean(KEY);
        data.clickRestricted = json.optBoolean(KEY);
        data.hideProgress = json.optBoolean(KEY);
        data.rewardDisabled = json.optBoolean(KEY);
        data.closable = json.optBoolean(KEY, true);
        data.deeplinkUrl = json.optString(KEY);
        data.interactType = json.optInt(KEY);
        data.source = json.optInt(KEY);
        JSONObject permissions = json.optJSONObject(KEY);
        // permissionsMap stays null when the object is missing, not an empty map.
        if (permissions != null) {
            data.permissionsMap = new HashMap();
            Iterator keys = permissions.keys();
            while (keys.hasNext()) {
                String name = (String) keys.next();
                data.permissionsMap.put(name, permissions.optString(name));
            }
        }
        JSONObject video = json.optJSONObject(KEY);
        // recordInfo is only created when the video object is present.
        if (video != null) {
            data.recordInfo = new AdRecordInfo();
            data.recordInfo.url = video.optString(KEY);
            data.recordInfo.name = video.optString(KEY);
            data.recordInfo.width = video.optInt(KEY);
            data.recordInfo.height = video.optInt(KEY);
            data.recordInfo.type = video.optInt(KEY);
        }
        JSONObject strategy = json.optJSONObject(KEY);
        // strategy is never null; without the object it keeps a null id and false.
        if (strategy != null) {
            data.strategy.id = strategy.optString(KEY);
            data.strategy.optimizeClick = strategy.optBoolean(KEY);
        }
        JSONObject trackers = json.optJSONObject(KEY);
        if (trackers != null) {
            Iterator events = trackers.keys();
            while (events.hasNext()) {
                String event = (String) events.next();
                JSONObject item = trackers.optJSONObject(event);
                // Tracker entries that are not objects are skipped.
                if (item == null) {
                    continue;
                }
                TrackerEvent tracker = new TrackerEvent();
                JSONArray urls = item.optJSONArray(KEY);
                if (urls != null) {
                    for (int i = 0; i < urls.length(); i++) {
                        tracker.urls.add(urls.optString(i));
                    }
                }
                // progressInterval defaults to 0 when absent.
                tracker.progressInterval = item.optInt(KEY);
                data.trackers.put(event, tracker);
            }
        }
        return data;
    }
}
