package com.qq.e.comm.managers.setting;

import java.util.Map;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class GlobalSetting {
    public static Boolean enableCollectAppInstallStatus;
    public static Boolean agreeReadDeviceId;
    public static Boolean agreeReadAndroidId;
    public static Map<String, String> extraUserData;
    public static Map<String, Boolean> agreeReadPrivacyInfo;
    public static Map<String, Boolean> convOptimizeInfo;
    public static Integer personalizedState;

    public static void setEnableCollectAppInstallStatus(boolean value) {
        enableCollectAppInstallStatus = value;
    }

    public static void setAgreeReadDeviceId(boolean value) {
        agreeReadDeviceId = value;
    }

    public static void setAgreeReadAndroidId(boolean value) {
        agreeReadAndroidId = value;
    }

    public static void setExtraUserData(Map<String, String> value) {
        extraUserData = value;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> value) {
        agreeReadPrivacyInfo = value;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> value) {
        convOptimizeInfo = value;
    }

    public static void setPersonalizedState(int value) {
        personalizedState = value;
    }
}
