package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListParser extends AbstractAdView {
    @Override
    public Object transform(Object o) {
        ApiResultBase data_shit = (ApiResultBase) o;
        List adList = null;
        if (data_shit == null)
            return null;
        Object responseObj = data_shit.getData();
        if (responseObj == null)
            return null;
        String responseStr = (String)responseObj;
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }
        try {
            JSONArray items = new JSONArray(responseStr);
            if (items.length() > 0) {
                adList = new ArrayList();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject jObj = items.getJSONObject(i);
                    AdResponse adResp = AdResponse.parse(jObj);
                    if (adResp != null) {
                        adList.add(adResp);
                    }
                }
                return adList;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public AdListParser(Context context, Map map) {
        super(context, map);
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.adListUrl;
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }
}
