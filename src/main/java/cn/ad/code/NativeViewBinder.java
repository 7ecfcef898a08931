package cn.ad.code;

import android.view.ViewGroup;

import java.util.List;

public interface NativeViewBinder {
    /**
     * Receives the root view and the list of views to register with it.
     */
    void registerViews(ViewGroup rootView, List views);

    void onClose();

    void onRenderFailed();
}
