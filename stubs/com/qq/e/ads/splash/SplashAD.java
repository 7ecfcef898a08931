package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class SplashAD extends LiteAbstractAD {
    public final Context context;
    public final SplashADListener listener;
    public final int fetchDelay;
    public ViewGroup container;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    /**
     * Fixed expiry: now plus 1,800,000 ms (30 minutes) of elapsedRealtime.
     */
    public void fetchAdOnly() {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000L);
    }

    public void showAd(ViewGroup container) {
        this.container = container;
        View view = StandInView.create(container.getContext(), StandInView.GDT, "GDT splash");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
    }
}
