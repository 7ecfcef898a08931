package cn.ad.code;

import android.content.Context;

/**
 * 快手广告接入实现封装
 */
public class VideoAd extends VideoAdBase {

    public VideoAd(Context context, AdItem adItem, NativeAdCallback callback) {
        super(context, adItem, callback);
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadNativeAd() {
        String appId = adItem.description;
        int sourceType = adItem.sourceType;
        KsSdkHelper.initSdk(this.context, adItem.title, adItem.imageUrl, new VideoAdRequest(this, appId, sourceType));
    }
}
