package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMBannerAd implements View.OnClickListener, View.OnAttachStateChangeListener {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotBanner adSlot;
    public GMBannerAdListener listener;
    public View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails only on an empty unit id; the real SDK requests an ad and can fail otherwise.
     */
    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdFailedToLoad(new AdError(-1, "empty ad unit id"));
                } else {
                    bannerView = StandInView.create(activity, StandInView.GROMORE, "GroMore banner");
                    bannerView.setOnClickListener(GMBannerAd.this);
                    bannerView.addOnAttachStateChangeListener(GMBannerAd.this);
                    callback.onAdLoaded();
                }
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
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
        bannerView = null;
    }
}
