package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class TTMediaView extends FrameLayout {

    public TTMediaView(Context context) {
        super(context);
    }
}
