/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    public static Context context;
    public static SdkConfig config;
    public static int startCount;
    public static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context ctx, SdkConfig sdkConfig) {
        context = ctx;
        config = sdkConfig;
    }

    public static void start() {
        startCount++;
        final SdkConfig started = config;
        if (started == null || started.startCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (started.appId != null && started.appId.length() > 0) {
                    started.startCallback.onSuccess();
                } else {
                    started.startCallback.onFail(-1, "no app id");
                }
            }
        });
    }

    public static String getAppId() {
        return config != null ? config.appId : null;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
