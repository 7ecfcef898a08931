package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class MobadsPermissionSettings {
    public static boolean permissionOAID;
    public static boolean permissionReadDeviceID;
    public static boolean permissionLocation;
    public static boolean limitPersonalAds;

    public static void setPermissionOAID(boolean allowed) {
        permissionOAID = allowed;
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        permissionReadDeviceID = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        permissionLocation = allowed;
    }

    public static void setLimitPersonalAds(boolean limited) {
        limitPersonalAds = limited;
    }
}
