package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.interstitial.JADInterstitialListener;
import com.jd.ad.sdk.model.JadExtra;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.StandInView;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadInterstitial implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final JadPlacementParams params;
    public final JADInterstitialListener listener;
    public final JadExtra extra = new JadExtra();
    public View view;
    public boolean exposed;

    public JadInterstitial(Context context, JadPlacementParams params, JADInterstitialListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always succeeds on the next main-loop turn; the SDK may report a load failure.
     */
    public void loadAd() {
        view = StandInView.create(context, StandInView.JD, "JD interstitial");
        view.setTag(params.placementId);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void showInterstitialAd(Activity activity) {
        if (view != null && view.getParent() == null) {
            activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public JadExtra getJadExtra() {
        return extra;
    }

    @Override
    public void run() {
        listener.onLoadSuccess();
        listener.onRenderSuccess(view);
    }

    @Override
    public void onClick(View v) {
        listener.onClick();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!exposed) {
            exposed = true;
            listener.onExposure();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
