/*
 * When the ad becomes visible, attaches a ForwardingClickListener to the spinner view's container,
 * but only if the ExpressAdImpl already has a touchListener. Becoming invisible does nothing and
 * leaves any listener in place.
 */
package cn.ad.code;

import android.view.View;

public class VisibilityClickBinder implements AdActionListener {
    public final ExpressAdImpl adViewHolder;

    public VisibilityClickBinder(ExpressAdImpl adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public void onStateChanged(boolean isVisible) {
        if (isVisible) {
            ExpressAdImpl holder = this.adViewHolder;
            // Each visible event sets a fresh listener, replacing the earlier one on the
            // container.
            SpinnerAdView spinnerAdView = holder.spinnerView;
            if (spinnerAdView != null) {
                View target = spinnerAdView.container;
                if (target != null) {
                    if (holder.touchListener != null) {
                        target.setOnClickListener(new ForwardingClickListener(adViewHolder));
                    }
                }
            }
        }
    }
}
