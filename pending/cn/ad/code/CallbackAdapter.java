package cn.ad.code;

public class CallbackAdapter implements AdActionListener {
    public final AdNativeBannerView callback;

    public CallbackAdapter(AdNativeBannerView adNativeBannerView) {
        this.callback = adNativeBannerView;
    }

    @Override
    public void onResult(boolean z) {
        this.callback.handleResult(z);
    }
}
