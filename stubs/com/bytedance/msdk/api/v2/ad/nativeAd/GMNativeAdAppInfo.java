package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.Map;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMNativeAdAppInfo {

    public String getAppName() {
        return null;
    }

    public String getAuthorName() {
        return null;
    }

    public long getPackageSizeBytes() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    public String getFunctionDescUrl() {
        return null;
    }

    public Map<String, String> getPermissionsMap() {
        return null;
    }

    public String getPermissionsUrl() {
        return null;
    }

    public String getPrivacyAgreement() {
        return null;
    }
}
