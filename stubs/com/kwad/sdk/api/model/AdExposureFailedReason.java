/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api.model: only what the plug-in uses. */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
    public String adUserName;
    public String adTitle;

    public void setAdnType(int adnType) {
        this.adnType = adnType;
    }

    public void setAdnName(String adnName) {
        this.adnName = adnName;
    }

    public void setAdUserName(String adUserName) {
        this.adUserName = adUserName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }
}
