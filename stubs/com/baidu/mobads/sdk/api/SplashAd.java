package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInView;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class SplashAd extends BiddingAd {
    public final Context context;
    public final SplashAdListener listener;
    public View adView;

    public interface SplashAdListener {
        void onADLoaded();

        void onAdFailed(String reason);

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();
    }

    public SplashAd(Context context, String adPlaceId, SplashAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Load always succeeds here; the real SDK fetches an ad and may fail.
     */
    public void load() {
        post(new Runnable() {
            public void run() {
                listener.onADLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        adView = StandInView.create(container.getContext(), StandInView.BAIDU, "Baidu splash");
        adView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
    }
}
