package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMFullVideoAd implements View.OnClickListener {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotFullVideo adSlot;
    public GMFullVideoAdListener listener;
    public boolean ready;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails only on an empty unit id; the real SDK requests an ad and can fail otherwise.
     */
    public void loadAd(GMAdSlotFullVideo slot, final GMFullVideoAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onFullVideoLoadFail(new AdError(-1, "empty ad unit id"));
                } else {
                    ready = true;
                    callback.onFullVideoAdLoad();
                    callback.onFullVideoCached();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showFullAd(Activity activity) {
        View view = StandInView.create(activity, StandInView.GROMORE, "GroMore full-screen video");
        view.setOnClickListener(this);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        ready = false;
        if (listener != null) {
            listener.onFullVideoAdShow();
            // Reports completion at once on show; the real SDK reports it when playback ends.
            listener.onVideoComplete();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onFullVideoAdClick();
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
