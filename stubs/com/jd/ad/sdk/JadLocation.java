package com.jd.ad.sdk;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadLocation {
    public final double latitude;
    public final double longitude;
    public final double accuracy;

    public JadLocation(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
