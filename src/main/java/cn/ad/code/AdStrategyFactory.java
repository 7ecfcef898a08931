/*
 * Chooses the view class that displays an ad and can show the ad in a dialog instead. The
 * constructor forces the config mode to 3 unless it is already 1. createStrategy switches on
 * AdUtils.getAdType(request) and passes context, request, config and a fixed scale of 0.38F to the
 * chosen view. showDialog gives an AdViewController the request's ad data and a
 * DialogActionCallback, then renders it.
 */
package cn.ad.code;

import android.content.Context;

public class AdStrategyFactory {
    public Context context = null;
    public DefaultAdView config = null;
    public AdDataSource request = null;
    /**
     * None of this class's methods read this field; the views receive the literal 0.38F instead.
     */
    public float scale;

    public AdStrategyFactory(Context context, AdDataSource request, DefaultAdView config) {
        this.context = context;
        // config must be non-null, because it is dereferenced before it is stored.
        if (config.getMode() != 1) {
            config.setMode(3);
        }
        this.config = config;
        this.request = request;
    }

    /**
     * 构建展示控件
     *
     * @return 针对不同类型的view控件
     */
    public BaseAdView3 createStrategy() {
        int type = AdUtils.getAdType(this.request);
        switch (type) {
            case 100:
                return new NativeFeedView(this.context, this.request, this.config, 0.38F);
            case 102:
                return new AdBannerView(this.context, this.request, this.config, 0.38F);
            case 103:
                return new FeedAdCardView(this.context, this.request, this.config, 0.38F);
            case 104:
                return new NativeCardAdView(this.context, this.request, this.config, 0.38F);
            default:
                // Any type other than 100, 102, 103 or 104, including 101, falls back to
                // NativeAdItemView.
                return new NativeAdItemView(this.context, this.request, this.config, 0.38F);

        }
    }

    /**
     *  展示弹窗
     * @param listener 触达监听
     */
    public void showDialog(AdActionListener listener) {
        Context context = this.context;
        AdViewController dialog = new AdViewController(context);
        dialog.adSlot = this.request.getAdData();
        // The callback is attached before render(true) so that it receives the dialog's events; it
        // holds this factory, the dialog and the caller's listener.
        dialog.adListener = new DialogActionCallback(this, dialog, listener);

        dialog.render(true);
    }
}
