package cn.ad.code;

import java.util.List;

public class NativeProviderCallback extends AdListenerBase implements AdEventHandler {
    public final AdManagerBase owner;

    public NativeProviderCallback(AdManagerBase owner, int adType) {
        super(adType);
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdObject ad, List items) {
        // The ad is recorded on this listener before the owner is told of the success.
        setAd(ad);
        owner.onSuccess(adType, ad);
    }

    @Override
    public void onError(int type, int code, String msg) {
        // Passes this listener's type together with the type, code and message of the error.
        owner.onFailed(adType, type, code, msg);
    }

    @Override
    public void onAdShow(FeedDelegate ad) {
        if (owner.callback != null) {
            ((NativeAdListener2) owner.callback).onAdShow(ad);
        }
    }

    @Override
    public void onAdClick(FeedDelegate ad) {
        if (owner.callback != null) {
            ((NativeAdListener2) owner.callback).onAdClick(ad);
        }
    }
}
