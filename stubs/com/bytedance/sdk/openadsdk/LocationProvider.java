package com.bytedance.sdk.openadsdk;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
