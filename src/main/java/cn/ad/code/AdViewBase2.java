package cn.ad.code;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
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
            request = HttpRequest.open(builder.build().toString(), 5000);
            String body = getFallbackUrl();
            if (body != null) {
                HttpURLConnection connection = request.getConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = request.getCode();
            if (code != 200) {
                return ApiResult.error(code);
            }
            InputStream in = request.getConnection().getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                text.write(buffer, 0, len);
            }
            in.close();
            return ApiResult.parse(text.toString("UTF-8"));
        } catch (Exception e) {
            return ApiResult.error(-1);
        } finally {
            if (request != null) {
                request.getConnection().disconnect();
            }
        }
    }
}
