package cn.ad.code;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Banner that shows the ad image with an info line over it and a controller that switches state.
 */
public class AdBannerView extends BaseAdView3 {
    public AdData adInfo;
    public ImageView imageView;
    public TextView textView;
    public CloseButtonLayout closeButton;
    public SpinnerAdView spinner;
    public boolean isReady;

    public AdBannerView(Context context, AdDataSource source, DefaultAdView config, float ratio) {
        super(context, config, source);
        // adViewState is filled in by the super constructor, so it can be read here. isReady is
        // computed once and is not updated later.
        this.adInfo = adViewState;
        this.isReady = AdUtils.isInteractive(adInfo);
    }

    @Override
    public void setViewInteractionListener(AdViewListener2 listener) {
        // Child views are added on every call, so calling this twice adds duplicate images and
        // text views.
        super.setViewInteractionListener(listener);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // -1 and -2 mean match parent width and wrap content height.
        addView(imageView, new FrameLayout.LayoutParams(-1, -2));
        AdInfoView infoView = new AdInfoView(context, 2);
        infoView.setLineTextType(1);
        infoView.setData(new AdInfoData(adInfo));
        textView = infoView;
        // Added after the image, so the FrameLayout draws the text above it.
        addView(textView, new FrameLayout.LayoutParams(-1, -2));
        AdStatInfo info = new AdStatInfo();
        info.url = AdUtils.getMaterialUrl(adInfo);
        info.loadInto(imageView);
        controller = new AdViewController(context);
        controller.adSlot = adInfo;
        controller.adListener = new AdSwitchListener(this);
        controller.render(true);
    }

    public void attachViews(List views) {
        // The result is marked handled before the click views are registered.
        handleResult(true);
        setClickViews(views);
    }
}
