package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    public AdInteractionListener listener;

    public XAdNativeResponse(String adPlaceId, String appSid) {
        this.adPlaceId = adPlaceId;
        this.appSid = appSid;
    }

    /**
     * Returns the place id, not the ad's title as in the real SDK.
     */
    public String getTitle() {
        return adPlaceId;
    }

    public String getDesc() {
        return appSid;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public int getDownloadStatus() {
        return -1;
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public void registerViewForInteraction(View container, List clickViews, List creativeViews, AdInteractionListener listener) {
        this.listener = listener;
        for (int i = 0; clickViews != null && i < clickViews.size(); i++) {
            ((View) clickViews.get(i)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    handleClick(v);
                }
            });
        }
        if (container.isAttachedToWindow()) {
            listener.onADExposed();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    XAdNativeResponse.this.listener.onADExposed();
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
