package cn.ad.code;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public abstract class AdViewBase2 {
    public Context context;
    public String appId;
    public Map params;

    public AdViewBase2(Context context) {
        this(context, null, null);
    }

    public AdViewBase2(Context context, String appId) {
        this(context, appId, null);
    }

    public AdViewBase2(Context context, Map params) {
        this(context, null, params);
    }

    public AdViewBase2(Context context, String appId, Map params) {
        this.context = context;
        this.appId = appId;
        this.params = params;
    }

    public abstract String getCacheKey();

    public abstract String getFallbackUrl();

    public ApiResultBase request() {
        HttpRequest request = null;
        try {
            Uri.Builder builder = Uri.parse(SdkInitializer.config.getId(2) + getCacheKey()).buildUpon();
            if (appId != null) {
                builder.appendQueryParameter(StringDecryptor.PLACEHOLDER, appId);
            }
            if (params != null) {
                for (Object key : params.keySet()) {
                    builder.appendQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
                }
            }
            String body = getFallbackUrl();
            request = body != null ? HttpRequest.post(builder.build().toString()).send(body)
                    : HttpRequest.open(builder.build().toString(), 5000);
            int code = request.getCode();
            if (code != 200) {
                return ApiResult.error(code);
            }
            return ApiResult.parse(request.body());
        } catch (Exception e) {
            return ApiResult.error(-1);
        } finally {
            if (request != null) {
                request.getConnection().disconnect();
            }
        }
    }
}
