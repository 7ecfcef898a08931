package cn.ad.code;

import android.content.Context;

import com.baidu.mobads.sdk.api.SplashAd;

import java.util.Map;

/**
 * Splash ad that reports itself as ad type 8 and turns the SDK's splash callbacks into listener
 * events.
 */
public class NativeAdImpl extends AdViewController2 implements SplashAd.SplashAdListener {
    public SplashAd splashAd;

    public NativeAdImpl(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener) {
        super(context, adInfo, contract, listener);
    }

    @Override
    public void loadAd() {
        // The event is reported before the SDK object exists, so it fires even if construction
        // throws.
        AdSdkUtils.reportEvent8(context, adItem.title, adItem.imageUrl);
        // description is handed to the SDK as its placement argument, and title as the app sid.
        splashAd = new SplashAd(context, adItem.description, this);
        splashAd.setAppSid(adItem.title);
        splashAd.load();
    }

    @Override
    public void showSplash() {
        // Calling show before load does nothing.
        if (splashAd != null) {
            splashAd.show(getContainer());
        }
    }

    @Override
    public boolean isValid() {
        // Valid only once load has created the SDK object.
        return splashAd != null && super.isValid();
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void reportBiddingFail(Map map) {
        // Bidding results are passed to whatever SDK object exists, which may still be null before
        // load.
        BiddingReporter.reportFailureFromMap(splashAd, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(splashAd, map);
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void onADLoaded() {
        if (callback != null) {
            ((AdResultListener) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        if (callback != null) {
            // The SDK supplies only a reason string, so the code is always -1.
            callback.onError(8, -1, reason);
        }
    }

    @Override
    public void onAdPresent() {
        // Presenting counts as both show and exposure, in that order.
        if (callback != null) {
            ((AdResultListener) callback).onAdShow();
            ((AdResultListener) callback).onAdExposure();
        }
    }

    @Override
    public void onAdClick() {
        if (callback != null) {
            ((AdResultListener) callback).onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) {
            ((AdResultListener) callback).onAdDismiss();
        }
    }
}
