package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
