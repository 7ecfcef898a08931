package com.qq.e.comm.managers;

import android.content.Context;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class GDTAdSdk {
    public static Context context;
    public static String appId;
    public static boolean started;

    public static void init(Context context, String appId) {
        initWithoutStart(context, appId);
        started = true;
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.context = context;
        GDTAdSdk.appId = appId;
    }

    /**
     * Always succeeds; onStartFailed is never called.
     */
    public static void start(OnStartListener listener) {
        started = true;
        if (listener != null) {
            listener.onStartSuccess();
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
