package cn.ad.code;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

@AdComponent
public class AdJsonTask extends AbstractAdView {

    public final int adType;
    public final AdInfo slotConfig;
    public String responseKey;

    public AdJsonTask(Context context, int adType, AdInfo slotConfig, Map map) {
        super(context, null, null);
        this.adType = adType;
        this.slotConfig = slotConfig;
        if (slotConfig != null) {
            this.appId = slotConfig.getAppId();
            this.responseKey = slotConfig.getSourceTag();
        }
    }

    @Override
    public Object transform(Object data) {
        ApiResultBase response = (ApiResultBase) data;
        if (response != null && response.getData() != null) {
            return (String) response.getData();
        }
        return null;
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.requestTag;
    }

    @Override
    public String getFallbackUrl() {
        JSONObject json = AdViewUtils.buildRequestJson(context, adType, slotConfig);
        return json != null ? SubstitutionCipher.encode(json.toString()) : null;
    }
}
