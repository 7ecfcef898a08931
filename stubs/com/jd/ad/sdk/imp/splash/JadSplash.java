package com.jd.ad.sdk.imp.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.model.JadExtra;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.StandInView;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadSplash implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final JadPlacementParams params;
    public final JadListener listener;
    public final JadExtra extra = new JadExtra();
    public View view;
    public boolean exposed;

    public JadSplash(Context context, JadPlacementParams params, JadListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always succeeds on the next main-loop turn; the SDK may call onAdLoadFailed.
     */
    public void loadAd() {
        view = StandInView.create(context, StandInView.JD, "JD splash");
        view.setTag(params.placementId);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public JadExtra getJadExtra() {
        return extra;
    }

    @Override
    public void run() {
        listener.onAdLoadSuccess();
        listener.onAdRenderSuccess(view);
    }

    @Override
    public void onClick(View v) {
        listener.onAdClicked();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!exposed) {
            exposed = true;
            listener.onAdExposure();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
