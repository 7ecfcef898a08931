package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
