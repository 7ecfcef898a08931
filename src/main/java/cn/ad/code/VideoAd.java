/*
 * Kuaishou video ad (type 10) whose loadAd initializes the SDK with the title and image URL and a
 * ReportSuccessCallback carrying the slot id from description and the sourceType.
 */
package cn.ad.code;

import android.content.Context;

/**
 * 快手广告接入实现封装
 */
public class VideoAd extends VideoAdBase {

    public VideoAd(Context context, AdInfo adItem, NativeAdCallback callback) {
        super(context, adItem, callback);
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadAd() {
        String appId = adItem.description;
        int sourceType = adItem.sourceType;
        KsSdkHelper.initSdk(this.context, adItem.title, adItem.imageUrl, new ReportSuccessCallback(this, appId, sourceType));
    }
}
