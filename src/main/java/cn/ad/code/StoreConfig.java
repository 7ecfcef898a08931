package cn.ad.code;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches configuration. The result data is expected to be a JSON string.
 */
public class StoreConfig extends AbstractAdView {

    public StoreConfig(Context context, String appId) {
        super(context, appId);
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.configUrl;
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }

    @Override
    public Object transform(Object value) {
        // A null result, missing data, a wrong type or invalid JSON all yield null.
        try {
            ApiResultBase result = (ApiResultBase) value;
            if (result != null && result.getData() != null) {
                return ConfigResponse.parse(new JSONObject((String) result.getData()));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
