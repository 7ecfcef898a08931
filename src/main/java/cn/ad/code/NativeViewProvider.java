package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.jyapi.JyFeed;

/**
 * Supplies the custom native container from a JyFeed.ViewBinder as the view to show.
 */
public class NativeViewProvider implements ViewProvider {
    public final JyFeed.ViewBinder binder;

    public NativeViewProvider(AdParams adParams, JyFeed.ViewBinder viewBinder) {
        this.binder = viewBinder;
    }

    @Override
    public View getView() {
        JyFeed.ViewBinder viewBinder = this.binder;
        // Without a binder, no view is returned and the result is null.
        if (viewBinder != null) {
            return viewBinder.getCustomNativeContainer();
        }
        return null;
    }
}
