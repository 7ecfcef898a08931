package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

public class IdStore {
    public final String defaultId = EncryptedConstants.defaultUrl;
    public boolean enabled = false;
    public String userId;
    public String fallbackId;

    public String getId(int type) {
        if (type == 2) {
            if (AdSdkUtils.isHttpUrl(userId)) {
                return userId;
            }
            if (AdSdkUtils.isHttpUrl(fallbackId)) {
                return fallbackId;
            }
        }
        return defaultId;
    }

    public void saveId(int type, String value) {
        try {
            Context ctx = SpConfig.appContext;
            if (ctx != null) {
                if (type == 2) {
                    if (!TextUtils.isEmpty(value)) {
                        String newId = value.trim();
                        if (AdSdkUtils.isHttpUrl(newId)) {
                            userId = newId;
                            if (!TextUtils.isEmpty(newId)) {
                                AdUtils.saveString(ctx, "kbu", newId);
                            } else {
                                AdUtils.remove(ctx, "kbu");
                            }
                        }
                    }
                } else if (type == 3) {
                    fallbackId = null;
                    if (!TextUtils.isEmpty(userId)) {
                        AdUtils.saveString(ctx, "kbu", userId);
                    } else {
                        AdUtils.remove(ctx, "kbu");
                    }
                }
            }
        } catch (Exception err) {}
    }
}
