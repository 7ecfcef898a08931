package cn.ad.code;

import android.view.View;

public class VisibilityClickBinder implements AdActionListener {
    public final AdViewHolder adViewHolder;

    public VisibilityClickBinder(AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            AdViewHolder holder = this.adViewHolder;
            SpinnerAdView spinnerAdView = holder.spinnerView;
            if (spinnerAdView != null) {
                View target = spinnerAdView.container;
                if (target != null) {
                    if (holder.clickListener != null) {
                        target.setOnClickListener(adViewHolder.clickListener);
                    }
                }
            }
        }
    }
}
