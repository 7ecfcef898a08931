package com.jd.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadNative {
    public static final JadNative instance = new JadNative();

    public static JadNative getInstance() {
        return instance;
    }

    /**
     * Always loads here; the SDK can fail.
     */
    public void loadFeedAd(Context context, JadNativeSlot slot, final JadNativeAdCallback callback) {
        final JadNativeAd ad = new JadNativeAd(slot);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.nativeAdDidLoad(ad);
            }
        });
    }
}
