package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import java.util.Map;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class UnifiedBannerView extends FrameLayout implements IBidding {
    public final String posId;
    public final UnifiedBannerADListener listener;
    public int ecpm = -1;
    public String apkInfoUrl;
    public Map<String, Object> winNotice;
    public Map<String, Object> lossNotice;
    public boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        addView(StandInView.create(activity, StandInView.GDT, "GDT banner"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UnifiedBannerView.this.listener.onADClicked();
            }
        });
    }

    /**
     * Calls onADReceive at once and never onNoAD, while the SDK answers later from the network.
     */
    public void loadAD() {
        listener.onADReceive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public int getECPM() {
        return ecpm;
    }

    public String getApkInfoUrl() {
        return apkInfoUrl;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        winNotice = map;
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        lossNotice = map;
    }
}
