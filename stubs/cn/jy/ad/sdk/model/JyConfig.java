package cn.jy.ad.sdk.model;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class JyConfig {

    private final String appId;

    private final String userId;

    private final int sids;

    public boolean limitPersonalAds;

    public int[] directDownloadNetworkTypes;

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
}
