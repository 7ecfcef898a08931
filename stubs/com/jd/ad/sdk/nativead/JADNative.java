package com.jd.ad.sdk.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADNative implements Runnable, View.OnClickListener {
    public final JADSlot slot;
    public final List<JADMaterialData> dataList = new ArrayList<JADMaterialData>();
    public final JADExtra extra = new JADExtra();
    public final JADVideoReporter videoReporter = new JADVideoReporter();
    public JADNativeLoadListener listener;
    public JADNativeInteractionListener interactionListener;
    public List<View> closeViews;

    public JADNative(JADSlot slot) {
        this.slot = slot;
    }

    /**
     * This stub sends no request and posts success with one made-up item, unlike the JD SDK, which
     * fetches the ad from its server.
     */
    public void loadAd(JADNativeLoadListener listener) {
        this.listener = listener;
        JADMaterialData data = new JADMaterialData();
        data.title = slot.slotId;
        dataList.add(data);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public List<JADMaterialData> getDataList() {
        return dataList;
    }

    public JADExtra getJADExtra() {
        return extra;
    }

    public JADVideoReporter getJADVideoReporter() {
        return videoReporter;
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> closeViews,
                                   JADNativeInteractionListener listener) {
        this.interactionListener = listener;
        this.closeViews = closeViews;
        container.setTag(slot.slotId);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(this);
            }
        }
        if (closeViews != null) {
            for (View view : closeViews) {
                view.setOnClickListener(this);
            }
        }
        listener.onExposure();
    }

    @Override
    public void onClick(View view) {
        if (interactionListener == null) {
            return;
        }
        if (closeViews != null && closeViews.contains(view)) {
            interactionListener.onClose(view);
        } else {
            interactionListener.onClick(view);
        }
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }
}
