package com.jd.ad.sdk.widget;

import com.jd.ad.sdk.JadLocation;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public abstract class JadCustomController {

    public boolean isCanUseLocation() {
        return true;
    }

    public JadLocation getJadLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
