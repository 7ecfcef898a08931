package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }
}
