/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.StandInView;

public class KsFeedAd {
    public final long posId;
    public int ecpm;
    public int interactionType = 1;
    public long bidEcpm = -1;
    public long lossBidEcpm = -1;
    public int exposureFailedCode = -1;
    public AdExposureFailedReason exposureFailedReason;
    public boolean videoSoundEnable;
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    public KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        View view = StandInView.create(context, StandInView.KUAISHOU, "Kuaishou feed");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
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
