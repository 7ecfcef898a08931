/*
 * Wraps a GMInterstitialAd. loadAd needs a live activity: it builds a slot from the AdInfo size
 * and mute flag and registers interstitial and load listeners bound to this object, otherwise it
 * reports a load failure. getEcpm prefers the SDK's shown eCPM and isValid prefers its ready flag.
 * Both fall back to the base class before the ad object exists.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class InterstitialAd extends AdActivityBase {


    public GMInterstitialAd gmInterstitial;


    public InterstitialAd(Context context, AdInfo item,
                          AdEventListener4 callback) {
        super(context, item, callback);
    }

    @Override
    public int getEcpm() {
        if(gmInterstitial != null) {
            GMAdEcpmInfo showEcpm = gmInterstitial.getShowEcpm();
            if (showEcpm != null) {
                // The eCPM arrives as a string. It is trimmed, parsed as a double and truncated,
                // so " 123.9 " gives 123. A null or blank value falls back to super.getEcpm(), and
                // non-numeric text throws NumberFormatException.
                String ecpmStr = showEcpm.getPreEcpm();
                if (ecpmStr != null && !TextUtils.isEmpty(ecpmStr.trim())) {
                    return (int) Double.parseDouble(ecpmStr.trim());
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public void destroy() {
        // The base cleanup runs first. The field is not nulled, so getAdObject still returns the
        // destroyed object.
        super.destroy();
        if (gmInterstitial != null) {
            gmInterstitial.destroy();
        }
    }

    @Override
    public boolean isValid() {

        return  gmInterstitial!=null ? gmInterstitial.isReady() : isCacheValid();
    }

    @Override
    public void showAd(Activity activity) {
        if(gmInterstitial != null)
            gmInterstitial.showAd(activity);

    }


    @Override
    public Object getAdObject() {
        return gmInterstitial;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context,adItem.title,adItem.imageUrl);
        Activity activity = getActivity();
        // Without an activity no SDK object is created, so isValid keeps answering from
        // isCacheValid.
        if (activity != null) {
            gmInterstitial = new GMInterstitialAd(activity, adItem.description);
            GMAdSlotInterstitial slotInterstitial = new GMAdSlotInterstitial.Builder()
                    .setImageAdSize(adItem.width, adItem.height)
                    .setMuted(adItem.enabled) //关闭声音
                    .build();
            gmInterstitial.setAdInterstitialListener(new GmInterstitialListener(this));
            gmInterstitial.loadAd(slotInterstitial, new GmLoadListener(this));
        }else {
            onLoadFailed();
        }

    }

    @Override
    public int getAdType() {
        // Type code reported for this interstitial wrapper.
        return 18;
    }
}
