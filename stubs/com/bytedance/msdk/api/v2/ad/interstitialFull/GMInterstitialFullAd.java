package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMInterstitialFullAd implements View.OnClickListener {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotInterstitialFull adSlot;
    public GMInterstitialFullAdListener listener;
    public boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails only on an empty unit id; the real SDK requests an ad and can fail otherwise.
     */
    public void loadAd(GMAdSlotInterstitialFull slot, final GMInterstitialFullAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onInterstitialFullLoadFail(new AdError(-1, "empty ad unit id"));
                } else {
                    ready = true;
                    callback.onInterstitialFullAdLoad();
                    callback.onInterstitialFullCached();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        View view = StandInView.create(activity, StandInView.GROMORE, "GroMore full-screen interstitial");
        view.setOnClickListener(this);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        ready = false;
        if (listener != null) {
            listener.onInterstitialFullShow();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onInterstitialFullClick();
        }
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
