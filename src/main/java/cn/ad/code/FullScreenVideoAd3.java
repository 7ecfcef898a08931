/*
 * Wraps a KsFullScreenVideoAd. The constructor reads orientation and mute settings from the
 * AdInfo. loadAd hands initialization and loading to KsSdkHelper, with a RewardLoadSuccessAdapter
 * holding this object and the code id. showAd plays the ad with those settings. Bidding results
 * and interaction type also go through KsSdkHelper, and before the ad object exists isValid falls
 * back to the cache check.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.Map;

public class FullScreenVideoAd3 extends AdActivityBase {

    public KsFullScreenVideoAd ksFullScreenAd;


    public boolean landscape = false;

    public boolean muted = true;

    public FullScreenVideoAd3(Context context, AdInfo item, AdEventListener4 callback) {
        super(context, item, callback);
        // Both settings keep their defaults, portrait and muted, unless SdkStatus reports the SDK
        // as available. In that case adItem.enabled becomes the mute flag and a showTime of 2
        // selects landscape.
        if (SdkStatus.isAvailable()) {
        muted=adItem.enabled;
        if (adItem != null) {
            landscape = item.showTime == 2;
        }
        }
    }

    @Override
    public void reportBiddingFail(Map params) {
        KsSdkHelper.reportExposureFailed(ksFullScreenAd, params);
    }

    @Override
    public void reportBiddingSuccess(Map params) {
        KsSdkHelper.reportBidEcpm(ksFullScreenAd, params);
    }

    @Override
    public int getInteractionType() {
        return KsSdkHelper.reverseInteractionType(ksFullScreenAd);
    }

    @Override
    public boolean isValid() {
        return ksFullScreenAd != null ? ksFullScreenAd.isAdEnable() : isCacheValid();
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing is shown until the ad object has been loaded.
        if (ksFullScreenAd != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .videoSoundEnable(!muted)
                    .build();
            ksFullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public Object getAdObject() {
        return ksFullScreenAd;
    }

    @Override
    public void loadAd() {
        KsSdkHelper.initSdk(context, adItem.title, adItem.imageUrl, new RewardLoadSuccessAdapter(this, adItem.description));
    }

    @Override
    public int getAdType() {
        // Type code reported for this full-screen video wrapper.
        return 10;
    }
}
