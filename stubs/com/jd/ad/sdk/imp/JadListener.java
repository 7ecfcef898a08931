package com.jd.ad.sdk.imp;

import android.view.View;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public interface JadListener {

    void onAdLoadSuccess();

    void onAdLoadFailed(int code, String message);

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(int code, String message);

    void onAdExposure();

    void onAdDismissed();

    void onAdClicked();
}
