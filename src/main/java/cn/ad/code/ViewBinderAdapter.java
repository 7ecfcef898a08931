package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.ads.nativ.NativeAd;

/**
 * Returns the binder's custom native container, or null without a binder; the wrapper argument is
 * not kept.
 */
public class ViewBinderAdapter implements ViewProvider {
    public final NativeAd.ViewBinder binder;

    public ViewBinderAdapter(NativeAdWrapper wrapper, NativeAd.ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View getView() {
        return binder != null ? binder.getCustomNativeContainer() : null;
    }
}
