/*
 * Wraps an express interstitial ad as an activity ad. loadAd reports an event, creates the ad with
 * the item's description, sets the item's title as the app sid, attaches a load listener and
 * starts loading. Validity checks, showing, bidding reports and destroy delegate to the wrapped ad
 * once it exists.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

import java.util.Map;

public class ExpressInterstitialAdWrapper extends AdActivityBase {

    public ExpressInterstitialAd interstitialAd;

    public ExpressInterstitialAdWrapper(Context context, AdInfo adInfo, AdEventListener4 interstitialAdCallback) {
        super(context, adInfo, interstitialAdCallback);
    }

    @Override
    public boolean isValid() {
        // Before the ad object exists, validity falls back to the base class's loaded state; after
        // that, the ad's own readiness decides.
        if (this.interstitialAd != null) {
            return this.interstitialAd.isReady();
        }
        return isLoaded();
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(this.interstitialAd, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(this.interstitialAd, map);
    }

    @Override
    public void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // Clearing the reference makes isValid fall back to isLoaded and turns showAd into a
        // no-op.
        this.interstitialAd = null;
    }

    @Override
    public void showAd(Activity activity) {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(activity);
        }
    }

    @Override
    public Object getAdObject() {
        return this.interstitialAd;
    }

    @Override
    public void loadAd() {
        // Any failure while creating or loading is swallowed, so no error reaches the callback
        // from here.
        try {
            Context context = this.context;
            AdInfo adInfo = this.adItem;
            AdSdkUtils.reportEvent8(context, adInfo.title, adInfo.imageUrl);

            this.interstitialAd = new ExpressInterstitialAd(this.context, this.adItem.description);
            this.interstitialAd.setLoadListener(new ExpressLoadListener(this));
            this.interstitialAd.setAppSid(this.adItem.title);
            this.interstitialAd.load();
        } catch (Throwable unused) {
        }
    }

    @Override
    public int getAdType() {
        return 8;
    }
}
