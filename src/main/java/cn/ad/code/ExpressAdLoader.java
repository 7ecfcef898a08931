/*
 * Supplies reward-video items to BaseSelector and returns fixed negative values for the serial and
 * ad counts. createAdItem first asks AdCacheRegistry for a cached RewardAdBase, but only while the
 * selector is not stopped. If no cached item is found, it asks the provider chosen for the AdInfo
 * to build one with createAd3, or reports an error when no provider matches. The item is then
 * passed to fillRequest along with the shared state, and showItem hands a finished item to the
 * RewardListener's onLoaded.
 */
package cn.ad.code;

import android.content.Context;

/**
 * 激励视频
 */
public class ExpressAdLoader extends BaseSelector {

    public ExpressAdLoader(Context context, RewardListener listener, int adType) {
        super(context, listener, adType);
    }

    @Override
    public int getSerialCount() {
        return -2005001;
    }

    @Override
    public int getAdCount() {
        return -2005002;
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adInfo, int taskId, int position) {
        RewardAdBase item = null;
        // A null context returns null and leaves the state untouched.
        if (null != context) {
            // The proxy wraps this.state and serves as the listener for both the cache lookup and
            // createAd3.
            RewardCallbackProxy requestItem = new RewardCallbackProxy(this.state);
            if (!this.isStopped()) {
                item = (RewardAdBase) AdCacheRegistry.instance.get(context, adInfo, requestItem, RewardAdBase.class);
            }
            if (null == item) {
                AdSdkAdapter adProvider = AdSdkHolder.sdk.getSdkFor(adInfo);
                if (null != adProvider) {
                    // createAd3 can return null, as AdProviderFactory does below version code
                    // 2920, so item may still be null afterwards.
                    item = adProvider.createAd3(context, adInfo, requestItem);
                } else {
                    AdSdkHolder.sdk.reportError(adInfo, requestItem);
                }
                String sourceTag = adInfo.sourceTag;
            }
            // fillRequest runs even when item is null, so it must handle that case.
            this.fillRequest(item, adInfo, requestItem, this.state);
        }
        return item;
    }

    @Override
    public void showItem(AdItem2 abstractAd) {
        RewardAdBase holder = (RewardAdBase) abstractAd;
        if (null != this.callback) {
            ((RewardListener) this.callback).onLoaded(holder);
        }

    }
}
