package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class RewardVideoAd extends BiddingAd {
    public final Context context;
    public final RewardVideoAdListener listener;
    public boolean loaded;

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean success);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Load always succeeds here; the real SDK fetches over the network and can fail.
     */
    public void load() {
        post(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        addClickSurface(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        loaded = false;
        listener.onAdShow();
    }
}
