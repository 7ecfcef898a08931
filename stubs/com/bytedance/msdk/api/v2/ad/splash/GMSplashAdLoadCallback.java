package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMSplashAdLoadCallback {

    void onSplashAdLoadSuccess();

    void onSplashAdLoadFail(AdError adError);
}
