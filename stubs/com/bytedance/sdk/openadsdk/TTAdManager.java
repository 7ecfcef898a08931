package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Fixed text here; the SDK returns its version.
     */
    public String getSDKVersion() {
        return "stand-in";
    }
}
