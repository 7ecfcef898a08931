package cn.ad.code;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ExpressRenderTask implements Runnable {

    public final ExpressRenderHost host;

    public ExpressRenderTask(ExpressRenderHost expressRenderHost) {
        this.host = expressRenderHost;
    }

    @Override
    public void run() {
        ExpressAdViewHolder viewHolder = this.host.holder;
        AdViewBase3 adViewBase3 = viewHolder.adProvider;
        if (adViewBase3 != null) {
            adViewBase3.attachTo(viewHolder.adStateTracker.data, viewHolder.adView);
        }
        ExpressAdViewHolder viewHolder2 = this.host.holder;
        VideoHost videoHost = viewHolder2.adCallback;
        ViewGroup viewGroup = viewHolder2.adView;
        TouchInterceptLayout touchInterceptLayout = viewHolder2.touchLayout;
        NativeAdController nativeAdController = (NativeAdController) videoHost;
        touchInterceptLayout.setDispatchListener(new TouchDispatchListener(nativeAdController));
        viewGroup.post(new MeasureRunnable2(nativeAdController, viewGroup));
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
        int dpToPx = AdViewUtils.dpToPx(this.host.holder.activity, 12.0f);
        rect.left = dpToPx;
        rect.top = 0;
        rect.right = dpToPx;
        rect.bottom = dpToPx;
        ExpressAdViewHolder viewHolder3 = this.host.holder;
        View view2 = viewHolder3.adView;
        AdData adData2 = viewHolder3.adData;
        AdStorage.setCloseButtonMargin(view2, adData2, AdViewUtils.dpToPx(viewHolder3.activity, 39.0f), rect);
        if (this.host.holder.loadingProgress != null) {
            this.host.holder.loadingProgress.setVisibility(8);
        }
    }
}
