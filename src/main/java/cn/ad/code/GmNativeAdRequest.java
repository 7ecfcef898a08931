package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * Splash request that acts as both its own load callback and its splash listener. Errors use code
 * 18, the same value getAdType returns.
 */
public class GmNativeAdRequest extends AdViewController2 implements GMSplashAdLoadCallback, GMSplashAdListener {
    public GMSplashAd splashAd;

    public GmNativeAdRequest(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener) {
        super(context, adInfo, contract, listener);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        if (activity == null) {
            onLoadFailed();
            return;
        }
        splashAd = new GMSplashAd(activity, adItem.description);
        // The listener is set before loadAd, so no show, click or dismiss event is missed.
        splashAd.setAdSplashListener(this);
        splashAd.loadAd(new GMAdSlotSplash.Builder().setImageAdSize(adItem.width, adItem.height).build(), this);
    }

    @Override
    public void onSplashAdLoadSuccess() {
        // The holder view is made only after a successful load and before onAdLoaded, so the
        // callback can already place it.
        view = new FrameLayout(context);
        if (callback != null) {
            ((AdResultListener) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onSplashAdLoadFail(AdError adError) {
        if (callback != null) {
            callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onRenderEnd() {
        // The ad is drawn into view only once rendering ends. Before a successful load, view may
        // be null and nothing is shown.
        if (splashAd != null && view != null) {
            splashAd.showAd((ViewGroup) view);
        }
    }

    @Override
    public void onAdShow() {
        // One show event fires onAdShow and then onAdExposure.
        if (callback != null) {
            ((AdResultListener) callback).onAdShow();
            ((AdResultListener) callback).onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            ((AdResultListener) callback).onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        if (callback != null) {
            ((AdResultListener) callback).onAdDismiss();
        }
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
