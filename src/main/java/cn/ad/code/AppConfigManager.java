/*
 * Keeps a list of ids in step with a remote config service. syncRemote first loads the cached id
 * array from local storage into ApiConfig.allowedIds, so the last known list is in effect even if
 * the network step fails. It then calls fetchConfig, which posts the app id and device id, encoded
 * with SubstitutionCipher, and parses the decoded reply into a PageRangeList. joinIds keeps only
 * the entries whose package is installed, reportStatus posts that comma-separated list back, and
 * saveAllowedIds stores it as a JSON array. Every step swallows its exceptions, so a failure
 * returns null or leaves the earlier state in place.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigManager {

    /**
     * Holds the value given to the constructor, which is sent as "app_id" in both requests; it is
     * not used as a URL.
     */
    public String endpoint;

    public AppConfigManager(String appId) {
        this.endpoint = appId;
    }

    /**
     * Turns a comma-separated string into a JSON array of trimmed ids and stores it in two places:
     * as a string in ApiConfig.allowedIds and, wrapped under dataKey, in local storage. For
     * example, "12, 34" becomes ["12","34"], stored as {dataKey:["12","34"]}. Null or empty input
     * clears both copies.
     */
    public static void saveAllowedIds(String rawIdString) {
        try {
            Context appContext = SpConfig.appContext;
            // A device with no matches forgets any earlier list instead of keeping a stale one.
            if (TextUtils.isEmpty(rawIdString)) {
                ApiConfig.allowedIds = null;
                AdUtils.remove(appContext, "");
                return;
            }
            JSONArray idArray = new JSONArray();
            if (rawIdString.contains(",")) {
                for (String s : rawIdString.split(",")) {
                    // Empty pieces from adjacent or trailing commas are skipped, so "5,,9" yields
                    // ["5","9"].
                    if (!TextUtils.isEmpty(s)) {
                        idArray.put(s.trim());
                    }
                }
            } else {
                // A single id without a comma is still stored as a one-element array, so readers
                // of allowedIds always get a JSON array string.
                idArray.put(rawIdString.trim());
            }
            if (idArray.length() > 0) {
                ApiConfig.allowedIds = idArray.toString();
                if (idArray.length() > 0) {
                    JSONObject root = new JSONObject();
                    try {
                        root.put(EncryptedConstants.dataKey, idArray);
                        AdUtils.saveString(appContext, "", root.toString());
                        return;
                    } catch (JSONException e) {
                        return;
                    }
                }
                return;
            }
            // Reached when the input held commas but every piece was empty, for example ",,"; this
            // clears the state the same way empty input does.
            ApiConfig.allowedIds = null;
            AdUtils.remove(appContext, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks the ranges in order and joins, with commas, the ids whose packageName is installed.
     * For example, (5, installed), (8, not installed), (11, installed) gives "5,11". It returns
     * null when the list is null or empty, and "" when nothing matches. The argument itself must
     * not be null.
     */
    public final String joinIds(PageRangeList parseTowerData) {
        String joined = "";
        List<RangeEntry> appItems = parseTowerData.ranges;
        if (appItems == null || appItems.isEmpty()) {
            joined = null;
        } else {
            Context ctx = SpConfig.appContext;
            for (RangeEntry appItem : appItems) {
                if (AdUnionTypeHelper.isPackageInstalled(ctx, appItem.packageName)) {
                    String id = String.valueOf(appItem.id);
                    if (!TextUtils.isEmpty(joined)) {
                        joined = joined + "," + id;
                    } else {
                        joined = id;
                    }
                }
            }
        }
        return joined;
    }

    /**
     * Returns null on a non-200 status, an empty body, a code other than 0, an empty data field,
     * or any exception. Only the data field is cipher-decoded before PageRangeList parses it.
     */
    public final PageRangeList fetchConfig(String str) {
        String endpoint = ApiConfig.baseUrl + EncryptedConstants.configPath;
        HttpRequest response = null;
        PageRangeList result = null;
        try {
            Context ctx = SpConfig.appContext;
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("app_id", str);
                requestBody.put("uuid", DeviceUtils2.getDeviceId(ctx));
            } catch (JSONException ignored) {
            }
            String encodedBody = SubstitutionCipher.encode(requestBody.toString());

            response = HttpRequest.post(endpoint).send((CharSequence) encodedBody);
            if (response.getCode() == 200) {
                String responseBody = response.body();
                if (!TextUtils.isEmpty(responseBody)) {
                    JSONObject json = new JSONObject(responseBody);
                    if (json.getInt(EncryptedConstants.codeKey) == 0) {
                        String encodedE = json.getString(EncryptedConstants.dataKey);
                        if (!TextUtils.isEmpty(encodedE)) {
                            PageRangeList parsedList = PageRangeList.parse(SubstitutionCipher.decode(encodedE));

                            result = parsedList;
                        }
                    }
                }
            }
            return result;
        } catch (Exception ignored) {
            return null;
        } finally {
            // Runs on every exit, including the early returns, and disconnects the connection once
            // a response object exists.
            if (response != null) {
                try {
                    HttpURLConnection conn = response.getConnection();
                    conn.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Fire-and-forget report: nothing is sent when ids is null or empty, the status code is read
     * but not checked, and failures are swallowed.
     */
    public final void reportStatus(String str, String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        String endpoint = ApiConfig.baseUrl + EncryptedConstants.reportPath;
        HttpRequest response = null;
        try {
            Context ctx = SpConfig.appContext;
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("app_id", str);
                requestBody.put("uuid", DeviceUtils2.getDeviceId(ctx));
            } catch (JSONException ignored) {
            }
            requestBody.put("", ids);
            String encodedBody = SubstitutionCipher.encode(requestBody.toString());

            response = HttpRequest.post(endpoint).send((CharSequence) encodedBody);
            response.getCode();
        } catch (Exception ignored) {
        } finally {
            if (response != null) {
                try {
                    HttpURLConnection conn = response.getConnection();
                    conn.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Order matters here. The cache restore runs first, so allowedIds holds the last saved list
     * even when fetchConfig returns null. When the fetch succeeds, the report is sent only for a
     * non-empty list, but saveAllowedIds always runs, so no installed matches clears the stored
     * list.
     */
    public void syncRemote() {
        try {
            Context ctx = SpConfig.appContext;

            String cachedSettings = AdUtils.getValue(ctx, "");
            if (!TextUtils.isEmpty(cachedSettings)) {
                try {
                    JSONObject json = new JSONObject(cachedSettings);
                    JSONArray rangesArray = json.optJSONArray(EncryptedConstants.dataKey);
                    // A cached object without the array, or with an empty one, is deleted, as is
                    // text that fails to parse.
                    if (rangesArray == null || rangesArray.length() == 0) {
                        AdUtils.remove(ctx, "");
                    } else {
                        ApiConfig.allowedIds = rangesArray.toString();
                    }
                } catch (JSONException ignored) {
                    AdUtils.remove(ctx, "");
                }
            }

            PageRangeList config = fetchConfig(this.endpoint);
            if (config != null) {
                String installedIds = joinIds(config);

                if (!TextUtils.isEmpty(installedIds)) {
                    reportStatus(this.endpoint, installedIds);
                }
                saveAllowedIds(installedIds);
            }
        } catch (Exception ignored) {
        }
    }
}
