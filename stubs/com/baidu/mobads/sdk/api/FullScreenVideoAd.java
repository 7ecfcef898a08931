package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class FullScreenVideoAd extends BiddingAd {
    public final Context context;
    public final FullScreenVideoAdListener listener;
    public final boolean useSurfaceView;

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void playCompletion();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    /**
     * Load always succeeds here; the real SDK fetches over the network and can fail.
     */
    public void load() {
        post(new Runnable() {
            public void run() {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        addClickSurface(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        listener.onAdShow();
    }
}
