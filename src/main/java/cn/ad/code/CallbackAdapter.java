/*
 * Passes each boolean state change straight to AdViewBase.handleResult.
 */
package cn.ad.code;

public class CallbackAdapter implements AdActionListener {
    public final AdViewBase callback;

    public CallbackAdapter(AdViewBase adNativeBannerView) {
        this.callback = adNativeBannerView;
    }

    @Override
    public void onStateChanged(boolean z) {
        this.callback.handleResult(z);
    }
}
