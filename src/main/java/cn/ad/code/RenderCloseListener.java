package cn.ad.code;

import android.view.View;

/**
 * Any click on the attached view closes through the binder.
 */
public class RenderCloseListener implements View.OnClickListener {
    public final NativeViewBinder binder;

    public RenderCloseListener(NativeViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.onClose();
    }
}
