package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public interface GMNativeExpressAdListener {

    void onAdShow();

    void onAdClick();

    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);
}
