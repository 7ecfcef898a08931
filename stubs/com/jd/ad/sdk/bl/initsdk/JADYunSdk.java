package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADYunSdk {
    public static Context context;
    public static JADYunSdkConfig config;

    public static void init(Context context, JADYunSdkConfig config) {
        JADYunSdk.context = context;
        JADYunSdk.config = config;
    }
}
