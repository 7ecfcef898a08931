/*
 * Routes a click on the reward view through its cancel listener to the full-screen controller that
 * owns the overlay.
 */
package cn.ad.code;

import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final PrefetchRewardView holder;

    public AdClickListener(PrefetchRewardView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AdCallback4 callback = holder.cancelListener;
        if (callback != null) {
            // The cast requires the cancel listener to be an OverlayCallback; any other
            // AdCallback4 implementation throws ClassCastException here.
            OverlayCallback overlayCallback = (OverlayCallback) callback;
            AdOverlayView overlayView = overlayCallback.overlay;
            PrefetchRewardView rewardView = overlayView.cancelView;
            FullScreenAdController controller = overlayView.holder;
            // The controller receives the overlay's cancelView, not the holder of this listener; a
            // null callback or controller makes the click do nothing.
            if (controller != null) {
                controller.handleAdClick(rewardView);
            }
        }
    }
}
