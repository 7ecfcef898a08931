package cn.ad.code;

public class BannerVideoListener extends SpinnerAdView {
    public final AdNativeBannerView view;
    public final AdViewController controller;
    public boolean forceClose;

    public BannerVideoListener(AdNativeBannerView view, AdViewController controller) {
        super(1, view.slotConfig);
        this.view = view;
        this.controller = controller;
    }
}
