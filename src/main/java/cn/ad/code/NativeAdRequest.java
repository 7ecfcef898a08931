package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedAD;

public class NativeAdRequest extends VideoAdBase {

    public NativeAdRequest(Context context, AdInfo adInfo, NativeAdCallback callback) {
        super(context, adInfo, callback);
    }

    /**
     * Reports the request, then starts a unified native load that asks for sourceType ads.
     */
    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);
        new NativeUnifiedAD(context, adItem.description, new NativeAdListener3(this)).loadData(adItem.sourceType);
    }

    @Override
    public int getAdType() {
        return 2;
    }
}
