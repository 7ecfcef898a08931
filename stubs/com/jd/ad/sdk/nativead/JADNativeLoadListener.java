package com.jd.ad.sdk.nativead;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public interface JADNativeLoadListener {

    void onLoadSuccess();

    void onLoadFailure(int code, String message);
}
