package com.jd.ad.sdk.dl.addata;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADMaterialData {
    public String title;
    public long videoDuration;

    public long getVideoDuration() {
        return videoDuration;
    }
}
