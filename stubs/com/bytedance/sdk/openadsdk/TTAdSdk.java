package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTAdSdk {

    private static TTAdConfig config;

    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager();
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        init(context, adConfig);
        callback.success();
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init first");
        } else {
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config = adConfig;
        }
    }

    public static TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
