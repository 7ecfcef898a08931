package com.qq.e.comm.managers.status;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class SDKStatus {
    public static int buildInPluginVersion = 1400;

    public static int getBuildInPluginVersion() {
        return buildInPluginVersion;
    }
}
