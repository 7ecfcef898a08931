package cn.ad.code;

import android.content.Context;

import java.util.List;

public class MediationAdLoader extends AdLoadController {

    public MediationAdLoader(Context context, int adType, FeedAdCallback callback, int adCount) {
        super(context, adType, callback, adCount);
    }

    @Override
    public AdLoadItem createItem(Context context, AdInfo adConfig, int taskCount, int adPosition) {
        FeedAd ad = null;
        if (context != null) {
            AdContext extra = new AdContext();
            AdRequest request = new AdRequest(isCacheDisabled());
            if (!isCacheDisabled()) {
                ad = (FeedAd) AdCacheRegistry.instance.get(context, adConfig, request, FeedAd.class);
            }
            if (ad == null) {
                ad = createMediationAd(context, adConfig, extra, request);
            }
            prepareRequest(ad, adConfig, request, slotType);
        }
        return ad;
    }

    private FeedAd createMediationAd(Context context, AdInfo item, AdContext extra, AdRequest request) {
        if (item.typeCode != 6) {
            return null;
        }
        AdFactory factory = AdSdkHolder.sdk.getSdkFor(item);
        if (factory == null) {
            AdSdkHolder.sdk.reportError(item, request);
            return null;
        }
        return factory.createAd5(context, item, extra, request);
    }

    @Override
    public void notifyLoaded(BaseAd data, List extra) {
        FeedAd dataInternal = (FeedAd) data;
        FeedAdCallback cb = (FeedAdCallback) callback;
        if (cb != null) {
            cb.onFeedLoaded(dataInternal, extra);
        }
    }

    @Override
    public int getNoAdErrorCode() {
        return -2004001;
    }

    @Override
    public int getTimeoutErrorCode() {
        return -2004002;
    }
}
