package cn.ad.code;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AdNativeBannerView extends BaseAdView3 {

    public boolean interactive;
    public ImageOverlayAd infoBar;
    public boolean useNewLayout = AdUtils.isTypeEnabled(4, slotConfig);
    public int viewWidth;
    public int viewHeight;

    public AdNativeBannerView(Context context, DefaultAdView adProvider, AdSlot2 adSlot) {
        super(context, adProvider, adSlot, false);
        this.viewWidth = DeviceUtils2.getScreenWidth(context);
        this.viewHeight = DeviceUtils2.getScreenHeight(context);
    }

    public static void addButtonView(AdNativeBannerView adNativeBannerView) {
        String text1 = AdUtils.getTitle(adNativeBannerView.slotConfig);
        String text2 = AdUtils.getDescription(adNativeBannerView.slotConfig);
        String text3 = AdUtils.getIconUrl(adNativeBannerView.slotConfig);
        adNativeBannerView.infoBar = new ImageOverlayAd(adNativeBannerView.context, adNativeBannerView.useNewLayout, text1, text2, text3, adNativeBannerView.getButtonText());
        int dp10 = AdSdkUtils.dp2px(adNativeBannerView.context, 10.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adNativeBannerView.viewWidth - 2 * dp10, -2);
        layoutParams.gravity = 81;
        layoutParams.bottomMargin = dp10 * 3;
        if (DeviceUtils2.isLargeScreen(adNativeBannerView.context)) {
            layoutParams.bottomMargin = dp10 * 6;
        }
        if (DeviceUtils2.isLargeScreen(adNativeBannerView.context)) {
            if (DeviceUtils2.getOrientation(adNativeBannerView.context) == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (adNativeBannerView.viewWidth / 2) - (2 * dp10);
            } else {
                layoutParams.width = (int) (((adNativeBannerView.viewWidth) / 1.5) - (2 * dp10));
            }
        }
        adNativeBannerView.addView(adNativeBannerView.infoBar, layoutParams);
    }

    private String getButtonText() {
        int n;
        int actionType;
        AdDataSource nativeAd = ((AdSlot2) adItem).nativeAd;
        if (nativeAd != null) {
            n = nativeAd.getDownloadStatus();
        } else {
            n = 0;
        }
        String buttonText = ((AdSlot2) adItem).nativeAd.getButtonText();
        if (AdUtils.isDownloadAd(this.slotConfig)) {
            actionType = 2;
        } else if (AdUtils.isDeepLinkAd(this.slotConfig)) {
            actionType = 100;
        } else {
            actionType = 0;
        }
        return AdUtils.getButtonText(n, buttonText, this.useNewLayout, actionType);
    }

    @Override
    public void onDisplay() {
        notifyInteraction();
        super.onDisplay();
    }

    @Override
    public void setViewInteractionListener(AdViewListener2 viewInteractionListener) {
        super.setViewInteractionListener(viewInteractionListener);
        interactive = AdUtils.isInteractive(this.slotConfig);
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));

        int w = (int) (DeviceUtils2.getScreenWidth(this.context) * 0.15f);
        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, w);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);
        this.addView(progressBar);

        final boolean forceClose = !slotConfig.closable;
        AdViewController adViewController = new AdViewController(context);
        adViewController.adSlot = slotConfig;
        adViewController.autoPlay = true;
        adViewController.muted = !DeviceUtils2.isLargeScreen(this.context) || DeviceUtils2.getOrientation(this.context) == Configuration.ORIENTATION_PORTRAIT;
        adViewController.widthHint = viewWidth;
        adViewController.heightHint = viewHeight;

        if (interactive) {
            BannerVideoListener inflow = new BannerVideoListener(this, adViewController);
            inflow.forceClose = forceClose;
            adViewController.addListener(inflow);
            adViewController.videoListener = new BannerDownloadHandler(this, inflow);
        }

        adViewController.adListener = new CallbackAdapter(this);
        adViewController.fullScreenListener = new NativeExpressLayoutTask(this, adViewController, forceClose, progressBar);
        adViewController.container = this;
        adViewController.render(false);
    }

    @Override
    public void setStatus(int status, String text) {
        ImageOverlayAd infoBar = this.infoBar;
        if (infoBar != null) {
            infoBar.setButtonText(getButtonText());
        }
    }

    @Override
    public void notifyInteraction() {
        AdViewListener2 viewInteractionListener = getViewInteractionListener();
        if (viewInteractionListener != null) {
            viewInteractionListener.onClick();
        }
    }
}
