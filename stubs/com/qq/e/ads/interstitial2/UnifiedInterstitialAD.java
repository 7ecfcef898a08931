package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public final Activity activity;
    public final UnifiedInterstitialADListener listener;
    public boolean fullScreen;
    public boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADReceive();
    }

    public void loadFullScreenAD() {
        fullScreen = true;
        listener.onADReceive();
    }

    /**
     * Adds a placeholder and reports exposure at once; onADClosed is never called.
     */
    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        View view = StandInView.create(activity, StandInView.GDT, "GDT interstitial");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        listener.onADExposure();
    }

    public void destroy() {
        destroyed = true;
    }
}
