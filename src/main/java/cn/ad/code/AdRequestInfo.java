package cn.ad.code;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain request holder. extraParams starts as an empty map, so getExtraParams returns null only if
 * the field is reassigned.
 */
public class AdRequestInfo implements AdRequestSource {

    public RequestCallback callback;
    public String requestUrl;
    public String requestBody;
    public Map extraParams = new HashMap<>();

    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getRequestBody() {
        return requestBody;
    }

    @Override
    public Map getExtraParams() {
        return extraParams;
    }

}
