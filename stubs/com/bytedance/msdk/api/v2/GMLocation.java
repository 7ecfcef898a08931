package com.bytedance.msdk.api.v2;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMLocation {
    public final double latitude;
    public final double longitude;

    public GMLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
