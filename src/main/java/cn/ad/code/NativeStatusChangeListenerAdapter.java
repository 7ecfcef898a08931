package cn.ad.code;

import cn.jy.ad.sdk.ads.nativ.NativeAd;

public class NativeStatusChangeListenerAdapter implements StatusListener {
    public final NativeAd.NativeStatusChangeListener listener;

    public NativeStatusChangeListenerAdapter(NativeAdWrapper wrapper, NativeAd.NativeStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged() {
        // A null listener drops status changes.
        if (listener != null) {
            listener.onStatusChanged();
        }
    }
}
