package com.bytedance.msdk.api.v2.ad.splash;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMSplashAdListener {

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
