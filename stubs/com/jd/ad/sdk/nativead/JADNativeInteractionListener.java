package com.jd.ad.sdk.nativead;

import android.view.View;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public interface JADNativeInteractionListener {

    void onExposure();

    void onClick(View view);

    void onClose(View view);
}
