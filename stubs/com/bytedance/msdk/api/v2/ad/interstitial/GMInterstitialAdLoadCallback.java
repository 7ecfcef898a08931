package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMInterstitialAdLoadCallback {

    void onInterstitialLoad();

    void onInterstitialLoadFail(AdError adError);
}
