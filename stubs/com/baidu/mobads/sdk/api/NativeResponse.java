package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    int getDownloadStatus();

    String getECPMLevel();

    void handleClick(View view);

    void registerViewForInteraction(View container, List clickViews, List creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
