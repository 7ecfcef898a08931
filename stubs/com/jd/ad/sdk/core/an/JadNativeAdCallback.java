package com.jd.ad.sdk.core.an;

import com.jd.ad.sdk.model.error.JadError;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public interface JadNativeAdCallback {

    void nativeAdDidLoad(JadNativeAd ad);

    void nativeAdDidFail(JadNativeAd ad, JadError error);
}
