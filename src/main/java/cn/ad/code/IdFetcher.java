package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

public class IdFetcher implements IdCallback {
    public String imei;
    public String deviceId;

    /**
     * The callback gets exactly one call: the oaid when it is non-empty, otherwise an
     * IllegalStateException.
     */
    public static void fetchIds(Context context, IdCallback callback) {
        String oaid = AdUnionTypeHelper.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            callback.onResult(oaid);
        } else {
            callback.onError(new IllegalStateException("oaid unavailable"));
        }
    }

    @Override
    public void onResult(String id) {
        // Only deviceId is set here, and imei is left as it is.
        deviceId = id;
    }

    @Override
    public void onError(Exception e) {
    }
}
