package cn.ad.code;

import android.content.Context;

public class RemoteConfigTask extends AbstractAdView {

    public RemoteConfigTask(Context context) {
        super(context);
    }

    /**
     * Uses the shared base URL path as the cache key.
     */
    @Override
    public String getCacheKey() {
        return EncryptedConstants.baseUrlPath;
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }

    /**
     * Unwraps the data payload. A null result gives null.
     */
    @Override
    public Object transform(Object value) {
        ApiResultBase result = (ApiResultBase) value;
        return result != null ? result.getData() : null;
    }
}
