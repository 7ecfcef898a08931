package com.jd.ad.sdk.model;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadExtra {
    public double price;

    public double getPrice() {
        return price;
    }
}
