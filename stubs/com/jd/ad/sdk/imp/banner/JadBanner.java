package com.jd.ad.sdk.imp.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.StandInView;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadBanner implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final JadPlacementParams params;
    public JadListener listener;
    public View view;
    public boolean exposed;

    public JadBanner(Context context, JadPlacementParams params, JadListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Always succeeds on the next main-loop turn here; the SDK may call onAdLoadFailed.
     */
    public void loadAd() {
        view = StandInView.create(context, StandInView.JD, "JD banner");
        view.setTag(params.placementId);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdLoadSuccess();
            listener.onAdRenderSuccess(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onAdExposure();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
