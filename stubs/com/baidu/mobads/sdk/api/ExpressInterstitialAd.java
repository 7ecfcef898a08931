package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class ExpressInterstitialAd extends BiddingAd {
    public final Context context;
    public InterstitialAdListener listener;
    public boolean loaded;

    public interface InterstitialAdListener {
        void onADLoaded();

        void onAdFailed(int code, String message);

        void onADExposed();

        void onAdClick();

        void onAdClose();
    }

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Load always succeeds here, with no request; the real SDK fetches an ad and can fail.
     */
    public void load() {
        post(new Runnable() {
            public void run() {
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        addClickSurface(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        loaded = false;
        listener.onADExposed();
    }

    public void destroy() {
        loaded = false;
    }
}
