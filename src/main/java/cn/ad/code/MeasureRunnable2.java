/*
 * Runs after the container has been measured. It copies the container's size into the
 * NativeAdController and its AdAreaInfo tracker, sets the impression area to the full rectangle
 * from 0,0, and reports the ad as shown when the ad data has no video.
 */
package cn.ad.code;

import android.view.ViewGroup;

/**
 * 视图测量完成后的回调任务
 */
public class MeasureRunnable2 implements Runnable {
    public final NativeAdController owner;
    public final ViewGroup container;

    public MeasureRunnable2(NativeAdController owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void run() {
        // Any exception, such as a null tracker, silently skips the remaining steps, including
        // onAdShown.
        try {
            owner.width = container.getMeasuredWidth();
            owner.height = container.getMeasuredHeight();
            AdAreaInfo tracker = owner.viewabilityTracker;
            tracker.setImpressionArea(0, 0,
                    tracker.width = owner.width,
                    tracker.height = owner.height);
            if (!AdUtils.hasVideo(owner.adData)) {
                owner.onAdShown();
            }
        } catch (Exception ignored) {
        }
    }
}
