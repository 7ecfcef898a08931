package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Interstitial that receives its own SDK events. Load and error events use code 2, the same value
 * getAdType returns.
 */
public class GdtInterstitialAd extends AdActivityBase implements UnifiedInterstitialADListener {
    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdInfo adInfo, AdEventListener4 callback) {
        super(context, adInfo, callback);
    }

    /**
     * True only for adType 6. loadAd and showAd both branch on this, so one check decides both how
     * the ad loads and how it shows.
     */
    public boolean isFullScreen() {
        return adItem != null && adItem.adType == 6;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        if (activity == null) {
            onLoadFailed();
            return;
        }
        interstitialAd = new UnifiedInterstitialAD(activity, adItem.description, this);
        // Load and show must pair up: loadFullScreenAD with showFullScreenAD, loadAD with show.
        if (isFullScreen()) {
            interstitialAd.loadFullScreenAD();
        } else {
            interstitialAd.loadAD();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (isFullScreen()) {
            interstitialAd.showFullScreenAD(activity);
        } else {
            interstitialAd.show();
        }
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public boolean isValid() {
        // Until loadAd has built the ad, validity follows the base class rule.
        return interstitialAd != null ? interstitialAd.isValid() : super.isValid();
    }

    @Override
    public int getInteractionType() {
        return BiddingUtils.checkApkInstalled(interstitialAd);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingUtils.reportBiddingWin(interstitialAd, map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingUtils.reportBiddingLoss(interstitialAd, map);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when loadAd returned early for lack of an activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            ((AdEventListener4) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onError(2, error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onADExposure() {
        if (callback != null) {
            ((AdEventListener4) callback).onAdShow();
        }
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            ((AdEventListener4) callback).onAdClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (callback != null) {
            ((AdEventListener4) callback).onAdClosed();
        }
    }
}
