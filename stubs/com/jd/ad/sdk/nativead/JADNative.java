package com.jd.ad.sdk.nativead;

import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADNative implements Runnable {
    public final JADSlot slot;
    public final List<JADMaterialData> dataList = new ArrayList<JADMaterialData>();
    public final JADExtra extra = new JADExtra();
    public final JADVideoReporter videoReporter = new JADVideoReporter();
    public JADNativeLoadListener listener;

    public JADNative(JADSlot slot) {
        this.slot = slot;
    }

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
