package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTRewardVideoAd {

    public final String codeId;

    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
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
     * All callbacks, click and reward included, fire at once; the SDK follows playback.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdVideoBarClick();
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }
    }
}
