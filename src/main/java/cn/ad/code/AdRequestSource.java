package cn.ad.code;

import java.util.Map;

/**
 * Supplies the URL, body and extra parameters for one ad request.
 */
public interface AdRequestSource {

    String getRequestUrl();

    String getRequestBody();

    Map getExtraParams();
}
