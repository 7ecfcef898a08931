package cn.ad.code;

import java.util.List;

public class JdViewInteractionListener implements AdViewListener2 {
    public final JdNativeLoadListener request;

    public JdViewInteractionListener(JdNativeLoadListener request) {
        this.request = request;
    }

    @Override
    public void onExpose(AdViewBase adView, List views) {
        JdNativeAd ad = request.owner;
        // Skipped until the native ad exists and a view is given. The activity is resolved from
        // the view.
        if (ad.nativeAd != null && adView != null) {
            ad.nativeAd.registerNativeView(AdViewUtils.getActivityFromView(adView), adView, views, null, new JdInteractionHandler(this));
        }
    }

    @Override
    public void onClick() {
    }
}
