package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMInterstitialAd implements View.OnClickListener {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotInterstitial adSlot;
    public GMInterstitialAdListener listener;
    public boolean ready;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails only on an empty unit id; the real SDK requests an ad and can fail otherwise.
     */
    public void loadAd(GMAdSlotInterstitial slot, final GMInterstitialAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onInterstitialLoadFail(new AdError(-1, "empty ad unit id"));
                } else {
                    ready = true;
                    callback.onInterstitialLoad();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        View view = StandInView.create(activity, StandInView.GROMORE, "GroMore interstitial");
        view.setOnClickListener(this);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        ready = false;
        if (listener != null) {
            listener.onInterstitialShow();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onInterstitialAdClick();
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
