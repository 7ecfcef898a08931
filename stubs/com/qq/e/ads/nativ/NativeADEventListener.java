package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
