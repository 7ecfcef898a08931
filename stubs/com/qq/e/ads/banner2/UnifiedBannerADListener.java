package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
