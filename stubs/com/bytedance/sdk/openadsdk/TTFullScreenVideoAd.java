package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTFullScreenVideoAd {

    public final String codeId;

    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;

    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public long getExpirationTimestamp() {
        return expiration;
    }

    public int getInteractionType() {
        return 2;
    }

    /**
     * Every callback, click included, fires at once; the SDK follows playback.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdVideoBarClick();
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }
}
