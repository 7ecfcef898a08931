package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
