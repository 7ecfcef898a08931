package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMAdAppDownloadListener;

import java.util.ArrayList;
import java.util.List;

import standin.StandInView;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMNativeAd implements View.OnClickListener, View.OnAttachStateChangeListener {
    public final Context context;
    public final String adUnitId;
    public final int index;
    public final int adStyleType;
    public GMNativeExpressAdListener nativeAdListener;
    public GMAdAppDownloadListener appDownloadListener;
    public GMVideoListener videoListener;
    public View expressView;

    public GMNativeAd(Context context, String adUnitId, int index, int adStyleType) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.index = index;
        this.adStyleType = adStyleType;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        nativeAdListener = listener;
    }

    public void setAppDownloadListener(GMAdAppDownloadListener listener) {
        appDownloadListener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
        videoListener = listener;
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public int getAdImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return 3;
    }

    /**
     * The title here is built from the ad unit id and index; the SDK returns the ad's own title.
     */
    public String getTitle() {
        return adUnitId + "#" + index;
    }

    public String getDescription() {
        return null;
    }

    public String getActionText() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return new ArrayList<String>();
    }

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(this);
            }
        }
        if (nativeAdListener != null) {
            nativeAdListener.onAdShow();
        }
    }

    public void render() {
        expressView = StandInView.create(context, StandInView.GROMORE, "GroMore express");
        expressView.setOnClickListener(this);
        expressView.addOnAttachStateChangeListener(this);
        if (nativeAdListener != null) {
            nativeAdListener.onRenderSuccess(-1, -2);
        }
    }

    public View getExpressView() {
        return expressView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (nativeAdListener != null) {
            nativeAdListener.onAdShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onClick(View view) {
        if (nativeAdListener != null) {
            nativeAdListener.onAdClick();
        }
    }

    public void resume() {
    }

    public void destroy() {
        nativeAdListener = null;
        expressView = null;
    }
}
