package cn.ad.code;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdLayoutTask implements Runnable {
    public final AdBannerView adView;
    public AdLayoutTask(AdBannerView o) {
        adView = o;
    }

    @Override
    public void run() {
        int width = adView.getWidth();
        AdViewBase managed = adView;
        int calculatedLayout = AdUtils.computeWidth(
            managed.context,
            managed.config,
            width,
            6.67f,
            0.7f
        );
        FrameLayout.LayoutParams paramsA = new FrameLayout.LayoutParams(
            calculatedLayout,
            (int) (calculatedLayout * 0.15f)
        );
        paramsA.gravity = 17;
        adView.setLayoutParams(paramsA);
        FrameLayout.LayoutParams paramsB = new FrameLayout.LayoutParams(
            calculatedLayout,
            (int) (calculatedLayout * 0.15f)
        );
        adView.imageView.setLayoutParams(paramsB);
        if (adView.textView != null) {
            FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) adView.textView.getLayoutParams();
            textParams.gravity = 49;
            adView.textView.setLayoutParams(textParams);
            adView.textView.setTextSize(0, (int)(calculatedLayout * 0.016f));
        }
        if (adView.adInfo.closable) {
            int closeSize = (int)(calculatedLayout * 0.04f);
            adView.closeButton = new CloseButtonLayout(adView.context);
            adView.closeButton.onLayout(adView.adInfo, closeSize, closeSize);
            adView.closeButton.setOnClickAreaViewListener(new ClickAreaListener(adView));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(closeSize, closeSize);
            params.gravity = 53;
            params.rightMargin = closeSize / 4;
            params.topMargin = closeSize / 4;
            adView.addView(adView.closeButton, params);
        }
        if (adView.isReady) {
            adView.spinner = new SpinnerAdView(adView.config.type, adView.adInfo);
            adView.spinner.render(adView);
        }
        List clickableViews = new ArrayList();
        clickableViews.add(adView);
        AdData clickStateObj = adView.adInfo;
        boolean isInteractive = false;
        if (clickStateObj != null) {
            ClickState clickState = adView.adInfo.clickState;
            if (clickState != null && clickState.percent < 100) {
                isInteractive = true;
            }
        }
        if (isInteractive && adView.closeButton != null) {
            adView.closeButton.setTag("x6phoEr3WwH8Ut4D4rxmbUuDUbbdzP");
            clickableViews.add(adView.closeButton);
        }
        AdBannerView caller = adView;
        AdUtils.applyLayout(caller, caller.adInfo, (int)(calculatedLayout * 0.06f), null);
        adView.attachViews(clickableViews);
    }
}
