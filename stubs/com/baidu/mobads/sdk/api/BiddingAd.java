package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import standin.StandInView;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public abstract class BiddingAd {
    public String adPlaceId;
    public String appSid;
    public String ecpmLevel;
    public LinkedHashMap successParams;
    public LinkedHashMap failParams;

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(LinkedHashMap params, BiddingListener listener) {
        successParams = params;
    }

    public void biddingFail(LinkedHashMap params, BiddingListener listener) {
        failParams = params;
    }

    static void addClickSurface(Context context, View.OnClickListener onClick) {
        if (context instanceof Activity) {
            View view = StandInView.create(context, StandInView.BAIDU, "Baidu ad");
            view.setOnClickListener(onClick);
            ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
