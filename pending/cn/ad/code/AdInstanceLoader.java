package cn.ad.code;

import android.content.Context;

/**
 * 广告序列实例对象
 */
public class AdInstanceLoader extends BaseSelector {

    public AdInstanceLoader(Context context, InterstitialAdCallback callback, int slotId) {
        super(context, callback, slotId);
    }

    @Override
    public AdLoadItem createAdItem(Context context, AdItem adItem, int level, int index) {
        AdActivityBase object = null;

        if (context != null) {
            AdEventWrapper observer = new AdEventWrapper(adType);

            if (!isStopped()) {
                object = (AdActivityBase) AdCacheRegistry.instance.getCached(context, adItem, observer, AdActivityBase.class);
            }

            if (object == null) {
                SdkRegistry registry = AdSdkHolder.sdk;
                SdkAdapter intersdk = registry.getSdkFor(adItem);
                if (intersdk == null) {
                    registry.reportError(adItem, observer);
                } else {
                    object = intersdk.createAd2(context, adItem, observer);
                }
                String sourceTag = adItem.sourceTag;
            }

            fillRequest(object, adItem, observer, adType);
        }

        return object;
    }

    @Override
    public void showItem(AdLoadItem obj) {
        InterstitialAdCallback callback = (InterstitialAdCallback) this.callback;
        if (callback != null) {
            callback.onAdReady((AdActivityBase) obj);
        }
    }

    @Override
    public int getLoadFailedCode() {
        return -2002001;
    }

    @Override
    public int getNoFillCode() {
        return -2002002;
    }
}
