/*
 * Loads and shows a full-screen interstitial through the com.bytedance.msdk GMInterstitialFullAd
 * API. loadAd reports an event, needs the current Activity, builds a slot from adItem's size, mute
 * flag and orientation, and starts the request with PangleInterstitialAdAdapter as the ad listener
 * and InterstitialLoadCallback as the load callback. Until an SDK object exists, isValid and
 * getEcpm fall back to the cached state and the parent's value, and showAd and destroy touch the
 * SDK object only when present.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GmInterstitialAd extends AdActivityBase {

    public GMInterstitialFullAd interstitialAd;

    public GmInterstitialAd(Context context, final AdInfo a, AdEventListener4 listener) {
        super(context, a, listener);

    }

    /**
     * Parses the SDK's pre-ECPM string as a double and truncates it: "12.8" gives 12. No show-ECPM
     * object, or a null or blank string, falls back to super.getEcpm(); a non-numeric string makes
     * parseDouble throw NumberFormatException.
     */
    @Override
    public int getEcpm() {
        if (interstitialAd != null) {
            GMAdEcpmInfo ecpmObj = interstitialAd.getShowEcpm();
            if (ecpmObj != null) {
                String ecpmContent = ecpmObj.getPreEcpm();
                if (ecpmContent != null && !TextUtils.isEmpty(ecpmContent.trim())) {
                    return (int) Double.parseDouble(ecpmContent.trim());
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);

        Activity activity = getActivity();
        // Without an Activity the load fails at once and no SDK object is created.
        if (activity == null) {
            onLoadFailed();
            return;
        }

        // showTime 2 selects orientation 2; any other value selects 1.
        int orientation = adItem.showTime == 2 ? 2 : 1;

        interstitialAd = new GMInterstitialFullAd(activity, adItem.description);

        //for api request
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(adItem.width, adItem.height)
                .setMuted(adItem.enabled)
                .setOrientation(orientation)
                .build();

        // Both the ad listener and the load callback hold this instance, so their results are
        // routed back to it.
        interstitialAd.setAdInterstitialFullListener(new PangleInterstitialAdAdapter(this));

        interstitialAd.loadAd(adSlot, new InterstitialLoadCallback(this));
    }

    /**
     * Once an SDK object exists its isReady decides validity; before that, isCacheValid does.
     */
    @Override
    public boolean isValid() {
        return interstitialAd != null ? interstitialAd.isReady() : isCacheValid();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
