/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.StandInView;

public class KsFullScreenVideoAd {
    public final long posId;
    public int ecpm;
    public int interactionType = 1;
    public long bidEcpm = -1;
    public long lossBidEcpm = -1;
    public int exposureFailedCode = -1;
    public AdExposureFailedReason exposureFailedReason;
    public KsVideoPlayConfig playConfig;
    public FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        View view = StandInView.create(activity, StandInView.KUAISHOU, "Kuaishou full-screen video");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        playConfig = config;
        // This stub fires start and end at once without playing any video, unlike the Kuaishou
        // SDK, which plays the video first.
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return ecpm;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
        this.bidEcpm = bidEcpm;
        this.lossBidEcpm = lossBidEcpm;
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        exposureFailedCode = code;
        exposureFailedReason = reason;
    }
}
