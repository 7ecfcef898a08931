package com.jd.ad.sdk.dl.model;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADExtra {
    public double price;

    public double getPrice() {
        return price;
    }
}
