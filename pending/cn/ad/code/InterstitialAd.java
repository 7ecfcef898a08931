package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class InterstitialAd extends AdActivityBase {


    public GMInterstitialAd gmInterstitial;


    public InterstitialAd(Context context, AdItem item,
                          InterstitialAdCallback callback) {
        super(context, item, callback);
    }

    @Override
    public double getEcpm() {
        double ecpm;
        if(displayType == 1) {
            GMAdEcpmInfo showEcpm = gmInterstitial.getShowEcpm();
            if (showEcpm != null) {
                String ecpmStr = showEcpm.getPreEcpm();
                if (ecpmStr != null && !TextUtils.isEmpty(ecpmStr.trim())) {
                    ecpm = (int) Double.parseDouble(ecpmStr.trim());
                    return ecpm;
                }
            }
            ecpm = getBasePrice();
            return ecpm;
        }else {
            ecpm = getBasePrice();
            return ecpm;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gmInterstitial != null) {
            gmInterstitial.destroy();
        }
    }

    @Override
    public boolean isValid() {

        return  gmInterstitial!=null ? gmInterstitial.isReady() : super.isValid();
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
        AdUtils.storeAdRecord(context,adItem.title,adItem.imageUrl);
        Activity activity = getActivity();
        if (activity != null) {
            gmInterstitial = new GMInterstitialAd(activity, adItem.description);
            GMAdSlotInterstitial slotInterstitial = new GMAdSlotInterstitial.Builder()
                    .setImageAdSize(adItem.width, adItem.height)
                    .setMuted(adItem.enabled) //关闭声音
                    .build();
            gmInterstitial.setAdInterstitialListener(new GmInterstitialListener(this));
            gmInterstitial.loadAd(slotInterstitial, new GmLoadListener(this));
        }else {
            notifyLoadFailed();
        }

    }

    @Override
    public int getAdType() {
        return 18;
    }
}
