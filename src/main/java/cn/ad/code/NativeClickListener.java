package cn.ad.code;

import android.view.View;

public class NativeClickListener implements ViewBindCallback {
    public final NativeAdController owner;
    public final ViewBindCallback next;

    public NativeClickListener(NativeAdController owner, ViewBindCallback next) {
        this.owner = owner;
        this.next = next;
    }

    /**
     * Every bind is reported as a click to the owner's listener, then passed on to the next
     * callback.
     */
    @Override
    public void onViewBound(View view, LoadState state) {
        if (owner.adListener != null) {
            owner.adListener.onAdClicked();
        }
        if (next != null) {
            next.onViewBound(view, state);
        }
    }
}
