package com.jd.ad.sdk.core.an;

import android.view.View;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public interface JadNativeAdInteractionListener {

    void nativeAdBecomeVisible(JadNativeAd ad);

    void nativeAdDidClick(JadNativeAd ad, View view);

    void nativeAdDidClose(JadNativeAd ad, View view);
}
