package cn.jy.ad.sdk.model;

import cn.jy.ad.sdk.controller.CustomController;

import java.util.Map;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class JyConfig {

    public CustomController customController;

    private final String appId;

    private final String userId;

    private final int sids;

    public boolean limitPersonalAds;

    public int[] directDownloadNetworkTypes;

    public Map<String, String> extraUserData;

    public JyConfig(String appId, String userId, int sids) {
        this.appId = appId;
        this.userId = userId;
        this.sids = sids;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public int getSids() {
        return sids;
    }

    public boolean isLimitPersonalAds() {
        return limitPersonalAds;
    }

    public int[] getDirectDownloadNetworkTypes() {
        return directDownloadNetworkTypes;
    }

    public CustomController getCustomController() {
        return customController;
    }

    public Map<String, String> getExtraUserData() {
        return extraUserData;
    }
}
