package cn.ad.code;

import android.content.Context;

/**
 * Request config whose cache key is a fixed constant and whose fallback URL is the content passed
 * in.
 */
public class FileStoreConfig extends AbstractAdView {
    public final String content;

    public FileStoreConfig(Context context, String appId, String content) {
        super(context, appId);
        this.content = content;
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.crashPath;
    }

    @Override
    public String getFallbackUrl() {
        return content;
    }

    @Override
    public Object transform(Object value) {
        ApiResultBase result = (ApiResultBase) value;
        // Keeps only a result with code 200; anything else, including null, becomes null.
        return result != null && result.getCode() == 200 ? result : null;
    }
}
