package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMRewardAd implements View.OnClickListener, RewardItem {
    public final Activity activity;
    public final String adUnitId;
    public GMAdSlotRewardVideo adSlot;
    public GMRewardedAdListener listener;
    public boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onRewardVideoLoadFail(new AdError(-1, "empty ad unit id"));
                } else {
                    ready = true;
                    callback.onRewardVideoAdLoad();
                    callback.onRewardVideoCached();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Show, completion and reward fire at once here, with no video played; the SDK sends them as
     * playback goes and finishes.
     */
    public void showRewardAd(Activity activity) {
        View view = StandInView.create(activity, StandInView.GROMORE, "GroMore reward video");
        view.setOnClickListener(this);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        ready = false;
        if (listener != null) {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    @Override
    public boolean rewardVerify() {
        return true;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
