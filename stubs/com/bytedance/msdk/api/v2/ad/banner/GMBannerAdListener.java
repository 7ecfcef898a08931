package com.bytedance.msdk.api.v2.ad.banner;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMBannerAdListener {

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
