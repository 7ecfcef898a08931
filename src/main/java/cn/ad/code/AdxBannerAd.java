package cn.ad.code;

import android.content.Context;
import android.view.View;

public class AdxBannerAd extends NativeAdData2 {
    public RewardAdListener loader;
    public View view;

    public AdxBannerAd(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        loader = new RewardAdListener(context, adItem, new AdSlotHolder(this));
        loader.load();
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public Object getAdObject() {
        return loader != null && loader.nativeAd != null ? loader.nativeAd.getAdData() : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (loader != null) {
            loader.destroy();
        }
        loader = null;
        view = null;
    }
}
