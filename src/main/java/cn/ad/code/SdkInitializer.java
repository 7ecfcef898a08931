/*
 * Runs a one-time setup. It restores a URL saved under the "kbu" key into config.fallbackId, then
 * submits RemoteConfigTask with a UrlResolveCallback. Finally it marks config enabled so later
 * calls return early.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

public class SdkInitializer {
    public static final IdStore config = new IdStore();

    public static void init(Context context) {
        IdStore cache = SdkInitializer.config;

        Context appCtx = SpConfig.appContext;
        // The context argument is only checked for null; the work itself uses SpConfig.appContext,
        // so both must be set.
        if (cache == null || context == null || cache.enabled) {
            return;
        }

        if (appCtx == null) {
            return;
        }

        try {
            String text = AdUtils.getValue(appCtx, "kbu");
            if (!TextUtils.isEmpty(text)) {
                if (!AdSdkUtils.isHttpUrl(text)) {
                    // A stored value that is not an http URL is deleted, so it is not read again.
                    AdUtils.remove(appCtx, "kbu");
                    text = null;
                }
            } else {
                text = null;
            }

            if (!TextUtils.isEmpty(text) && AdSdkUtils.isHttpUrl(text)) {
                cache.fallbackId = text;
            }
        } catch (Throwable ignored) {
            // 忽略读取缓存时的异常
        }

        UrlResolveCallback callback = new UrlResolveCallback(cache);
        RemoteConfigTask task = new RemoteConfigTask(appCtx);
        AdUtils.submit(callback, task);

        // Set only after submitting, so an early return above leaves init free to run on a later
        // call.
        cache.enabled = true;
    }
}
