package com.jd.ad.sdk.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import standin.StandInView;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADFeed implements Runnable, View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final JADSlot slot;
    public final JADExtra extra = new JADExtra();
    public JADFeedListener listener;
    public View view;
    public boolean exposed;

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Always succeeds on the next main-loop turn; the SDK may report onLoadFailure.
     */
    public void loadAd(JADFeedListener listener) {
        this.listener = listener;
        view = StandInView.create(context, StandInView.JD, "JD feed");
        view.setTag(slot.slotId);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(this);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public JADExtra getExtra() {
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
