package com.bytedance.msdk.api.v2;

import android.content.Context;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMMediationAdSdk {
    public static GMAdConfig config;
    public static boolean started;

    public static void initialize(Context context, GMAdConfig adConfig) {
        init(context, adConfig);
        startUp();
    }

    public static void init(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    public static void startUp() {
        started = config != null;
    }

    /**
     * The real SDK returns its actual version.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }
}
