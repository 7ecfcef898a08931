package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMSplashAd implements View.OnClickListener {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotSplash adSlot;
    public GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, final GMSplashAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onSplashAdLoadFail(new AdError(-1, "empty ad unit id"));
                } else {
                    callback.onSplashAdLoadSuccess();
                }
            }
        });
    }

    /**
     * onAdDismiss is never sent here; the SDK sends it when the splash ends or is skipped.
     */
    public void showAd(ViewGroup container) {
        View view = StandInView.create(container.getContext(), StandInView.GROMORE, "GroMore splash");
        view.setOnClickListener(this);
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
