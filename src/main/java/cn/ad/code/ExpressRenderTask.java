/*
 * Finishes setting up a full-screen ad. It tells the ad provider the current orientation and wires
 * touch recording and a posted measurement onto the ad view. It may start exposure tracking, then
 * lays out the ad with fixed margins and hides the loading progress. The controller's callback
 * must be a NativeAdController, because it is cast without a check.
 */
package cn.ad.code;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ExpressRenderTask implements Runnable {

    public final AdHostHolder host;

    public ExpressRenderTask(AdHostHolder expressRenderHost) {
        this.host = expressRenderHost;
    }

    @Override
    public void run() {
        FullScreenAdController viewHolder = this.host.controller;
        AdViewBase3 adViewBase3 = viewHolder.adProvider;
        if (adViewBase3 != null) {
            // Passes true only when the activity is in landscape.
            adViewBase3.onVideoStateChanged(DeviceUtils2.getOrientation(viewHolder.activity) == Configuration.ORIENTATION_LANDSCAPE, viewHolder.adView);
        }
        FullScreenAdController viewHolder2 = this.host.controller;
        AdCallbackHost videoHost = viewHolder2.adCallback;
        ViewGroup viewGroup = viewHolder2.adView;
        TouchInterceptLayout touchInterceptLayout = viewHolder2.touchLayout;
        NativeAdController nativeAdController = (NativeAdController) videoHost;
        touchInterceptLayout.setDispatchListener(new TouchRecorder(nativeAdController));
        // Posting runs the measurement later on the view's message queue instead of during this
        // call.
        viewGroup.post(new MeasureRunnable2(nativeAdController, viewGroup));
        // Tracking starts only when the mute flag is set and an activity exists. The first click
        // view becomes the tracked view, or null if there are none.
        if (nativeAdController.muteFlag && nativeAdController.activity != null) {
            View view = null;
            if (nativeAdController.clickViews != null && nativeAdController.clickViews.size() > 0) {
                view = (View) nativeAdController.clickViews.get(0);
            }
            nativeAdController.videoPlayer = new ExposureAdView();
            ExposureAdView adListenerDispatcher = nativeAdController.videoPlayer;
            AdData adData = nativeAdController.adData;
            adListenerDispatcher.adContainer = viewGroup;
            adListenerDispatcher.adView = view;
            adListenerDispatcher.adData = adData;
            adListenerDispatcher.startTracking(nativeAdController.activity, new AdTouchListener(nativeAdController));
        }
        Rect rect = new Rect();
        // The margins are 12dp on the left, right and bottom with no top margin, and 39dp is
        // passed as a separate size.
        int dpToPx = AdSdkUtils.dp2px(this.host.controller.activity, 12.0f);
        rect.left = dpToPx;
        rect.top = 0;
        rect.right = dpToPx;
        rect.bottom = dpToPx;
        FullScreenAdController viewHolder3 = this.host.controller;
        View view2 = viewHolder3.adView;
        AdData adData2 = viewHolder3.adData;
        AdUtils.applyLayout((ViewGroup) view2, adData2, AdSdkUtils.dp2px(viewHolder3.activity, 39.0f), rect);
        if (this.host.controller.loadingProgress != null) {
            // 8 is View.GONE, so the progress view also stops taking layout space.
            this.host.controller.loadingProgress.setVisibility(8);
        }
    }
}
