package com.jd.ad.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.imp.JadListener;

import standin.StandInView;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADBanner implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final JADSlot slot;
    public final JADExtra extra = new JADExtra();
    public JadListener listener;
    public View view;
    public boolean exposed;

    public JADBanner(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Always succeeds on the next main-loop turn here; the SDK may call onAdLoadFailed.
     */
    public void loadAd(JadListener listener) {
        this.listener = listener;
        view = StandInView.create(context, StandInView.JD, "JD banner");
        view.setTag(slot.slotId);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public JADExtra getExtra() {
        return extra;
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
