package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedAD;

public class GdtNativeAdLoader extends AdObject {

    public GdtNativeAdLoader(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);
        // The SDK ad object is not kept. Only the listener, which holds this loader, sees the
        // results.
        new NativeUnifiedAD(context, adItem.description, new GdtNativeListener(this)).loadData(adItem.sourceType);
    }

    @Override
    public int getAdType() {
        return 2;
    }
}
