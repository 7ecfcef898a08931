/*
 * Once the container has a width, sizes the target view as a centered square whose side is a
 * fraction of the container width, then starts the SpinnerAdView's spinner. The fraction depends
 * on slotId, and for slot 1 also on the ad source and ad code. While the width is still 0, the
 * task does nothing and does not reschedule itself.
 */
package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewSizeAdjuster implements Runnable {
    public final SpinnerAdView adConfig;
    public final ViewGroup container;
    public final View targetView;

    public ViewSizeAdjuster(SpinnerAdView spinnerAdView, ViewGroup viewGroup, View view) {
        this.adConfig = spinnerAdView;
        this.container = viewGroup;
        this.targetView = view;
    }

    @Override
    public void run() {
        int width = this.container.getWidth();
        if (width > 0) {
            int size;
            SpinnerAdView spinnerAdView = this.adConfig;
            int slotId = spinnerAdView.slotId;
            AdData slot = spinnerAdView.slot;
            // For example, with a width of 1000, slot 1 with source 1000 and code 101 or 102 gives
            // 300, code 105 gives 80, and other codes or sources give 100.
            if (slotId == 1) {
                int adCode = CommonUtils.getAdCode(slot);
                if (CommonUtils.getAdSource(slot) == 1000) {
                    if (adCode == 101 || adCode == 102) {
                        size = (int) (((float) width) * 0.3f);
                    } else if (adCode == 105) {
                        size = (int) (((float) width) * 0.08f);
                    } else {
                        size = (int) (((float) width) * 0.1f);
                    }
                } else {
                    size = (int) (((float) width) * 0.1f);
                }
            } else if (slotId == 2) {
                size = (int) (((float) width) * 0.3f);
            } else if (slotId == 3 || slotId == 6) {
                size = (int) (((float) width) * 0.2f);
            } else {
                size = (int) (((float) width) * 0.1f);
            }
            // The cast requires that the target view sits in a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.targetView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            layoutParams.gravity = 17;
            this.targetView.setLayoutParams(layoutParams);
            this.adConfig.startSpinner();
        }
    }
}
