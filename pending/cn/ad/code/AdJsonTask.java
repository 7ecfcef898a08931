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
        AdResponse response = (AdResponse) data;
        if (response != null && response.getData() != null) {
            return (String) response.getData();
        }
        return null;
    }

    @Override
    public void onResult(AdRequest request, AdResponse response) {
        // default empty
    }

    @Override
    public String getTag() {
        return EncryptedConstants.requestTag;
    }

    @Override
    public void fillResponse(AdRequest request) {
        JSONObject json = AdViewUtils.buildRequestJson(context, adType, slotConfig);
        if (json != null) {
            String json2 = transform(json).toString();
            ((AdRequestImpl) request).payload = json2;
        }
    }

    @Override
    public String getExtra() {
        return null;
    }
}
