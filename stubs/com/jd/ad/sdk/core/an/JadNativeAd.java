package com.jd.ad.sdk.core.an;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.model.JadExtra;
import com.jd.ad.sdk.model.JadNativeSlot;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadNativeAd implements View.OnClickListener, View.OnAttachStateChangeListener {
    public final JadNativeSlot slot;
    public final List dataList = new ArrayList();
    public final JadExtra extra = new JadExtra();
    public List closeViews;
    public JadNativeAdInteractionListener listener;
    public boolean exposed;

    public JadNativeAd(JadNativeSlot slot) {
        this.slot = slot;
        JadMaterialData data = new JadMaterialData();
        // Title is the placement id here; the SDK fills material from the served ad.
        data.title = slot.placementId;
        dataList.add(data);
    }

    public static Bitmap getLogo() {
        return null;
    }

    public List getDataList() {
        return dataList;
    }

    public JadExtra getJadExtra() {
        return extra;
    }

    public void registerNativeView(Activity activity, ViewGroup container, List clickViews, List closeViews,
                                   JadNativeAdInteractionListener listener) {
        this.listener = listener;
        this.closeViews = closeViews;
        if (clickViews != null) {
            for (Object view : clickViews) {
                ((View) view).setOnClickListener(this);
            }
        }
        if (closeViews != null) {
            for (Object view : closeViews) {
                ((View) view).setOnClickListener(this);
            }
        }
        container.addOnAttachStateChangeListener(this);
        if (container.isAttachedToWindow()) {
            onViewAttachedToWindow(container);
        }
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (closeViews != null && closeViews.contains(v)) {
            listener.nativeAdDidClose(this, v);
        } else {
            listener.nativeAdDidClick(this, v);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!exposed && listener != null) {
            exposed = true;
            listener.nativeAdBecomeVisible(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
