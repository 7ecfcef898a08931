package cn.ad.code;

import android.content.Context;

/**
 * 激励视频
 */
public class ExpressAdLoader extends BaseSelector {

    public ExpressAdLoader(Context context, RewardVideoCallback listener, int adType) {
        super(context, listener, adType);
    }

    @Override
    public int getLoadFailCode() {
        return -2005001;
    }

    @Override
    public int getShowFailCode() {
        return -2005002;
    }

    @Override
    public AdLoadItem loadAd(Context context, AdInfo adInfo, int taskId, int position) {
        RewardAdBase item = null;
        if (null != context) {
            RewardCallbackProxy requestItem = new RewardCallbackProxy(this.requestParams);
            if (!this.skipCache()) {
                item = (RewardAdBase) AdCacheRegistry.instance.getCachedAd(context, adInfo, requestItem, RewardAdBase.class);
            }
            if (null == item) {
                AdSdkAdapter adProvider = AdSdkHolder.sdk.getSdkFor(adInfo);
                if (null != adProvider) {
                    item = adProvider.createAd3(context, adInfo, requestItem);
                } else {
                    AdSdkHolder.sdk.reportError(adInfo, requestItem);
                }
                String sourceTag = adInfo.sourceTag;
            }
            this.fillRequest(item, adInfo, requestItem, this.requestParams);
        }
        return item;
    }

    @Override
    public void showItem(AdLoadItem abstractAd) {
        RewardAdBase holder = (RewardAdBase) abstractAd;
        if (null != this.callback) {
            ((RewardVideoCallback) this.callback).onLoaded(holder);
        }

    }
}
