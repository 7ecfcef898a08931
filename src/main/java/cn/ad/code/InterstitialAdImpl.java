package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Interstitial built on AdDataLoader. It loads one ad, shows it in a dialog and forwards events to
 * an AdEventListener4.
 */
public class InterstitialAdImpl extends AdActivityBase implements NativeAdLoadListener, AdViewListener2 {
    public AdDataLoader loader;
    public AdDataSource ad;

    public InterstitialAdImpl(Context context, AdInfo adInfo, AdEventListener4 callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        // Each call creates a new loader and replaces any earlier loader reference.
        loader = new AdDataLoader(context, adItem, this);
        loader.queue.loadAd(loader);
    }

    @Override
    public void onNativeAdLoad(List ads) {
        // A null or empty result is reported as error code -1 through onError.
        if (ads == null || ads.isEmpty()) {
            onError(-1, "ad empty");
            return;
        }
        // Only the first ad is kept. Its eCPM becomes the adjusted price before onAdLoaded fires.
        ad = (AdDataSource) ads.get(0);
        setAdjustedPrice(ad.getCurrentEcpm());
        if (callback != null) {
            ((AdEventListener4) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Every error from this class is tagged with ad type 1.
        if (callback != null) {
            callback.onError(1, code, msg);
        }
    }

    @Override
    public void onAdClick(AdDataSource source, View view) {
        if (callback != null) {
            ((AdEventListener4) callback).onAdClicked();
        }
    }

    @Override
    public void onAdShow(AdDataSource source) {
        if (callback != null) {
            ((AdEventListener4) callback).onAdShow();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before load, after destroy or without an activity reports ERROR_AD_VALID_MSG
        // instead of throwing.
        if (ad == null || activity == null) {
            onError(AdErrorCode.ERROR_AD_VALID_MSG.code, AdErrorCode.ERROR_AD_VALID_MSG.message);
            return;
        }
        AdDialogController dialog = new AdDialogController(activity, ad, new DefaultAdView(adItem));
        dialog.dialogHolder = new ViewGroupRef(this);
        dialog.show(activity);
    }

    @Override
    public void onExpose(AdViewBase adView, List views) {
        if (ad != null) {
            // Interaction is registered on the ad only once its views are exposed.
            ad.registerViewForInteraction(adView, views);
        }
    }

    /**
     * This view's onClick signals closing, so it maps to onAdClosed, not to a click.
     */
    @Override
    public void onClick() {
        if (callback != null) {
            ((AdEventListener4) callback).onAdClosed();
        }
    }

    @Override
    public int getInteractionType() {
        // Returns 0 before load or after destroy.
        return ad != null ? ad.getInteractionType() : 0;
    }

    @Override
    public Object getAdObject() {
        return ad != null ? ad.getAdData() : null;
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        if (ad != null) {
            ad.reportBiddingSuccess(map);
        }
    }

    @Override
    public void reportBiddingFail(Map map) {
        if (ad != null) {
            ad.reportBiddingFail(map);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
        // Clearing ad makes a later show report an error and the getters return their defaults.
        ad = null;
    }
}
