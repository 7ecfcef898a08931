/*
 * Loader that reads its settings from the ad item and starts SDK initialization; the actual load
 * continues in SdkInitCallback, which gets the app key and orientation read here.
 */
package cn.ad.code;

import android.content.Context;

/**
 * 代理广告加载类
 */
public class DelegateAdLoader extends FeedAdBase {

    public boolean autoPlay = true;

    public DelegateAdLoader(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        // autoPlay is refreshed on each load, so isAutoPlay reflects the most recent
        // adItem.enabled.
        autoPlay = adItem.enabled;
        String appKey = adItem.description;
        int screenOrientation = adItem.sourceType;
        // The title and image URL fields are passed as the SDK init arguments.
        KsSdkHelper.initSdk(context, adItem.title, adItem.imageUrl, new SdkInitCallback(this, appKey, screenOrientation));
    }

    @Override
    public int getAdType() {
        return 10;
    }

    public static boolean isAutoPlay(DelegateAdLoader self) {
        return self.autoPlay;
    }
}
