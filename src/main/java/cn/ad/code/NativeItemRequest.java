package cn.ad.code;

import java.util.List;

public class NativeItemRequest extends AdResultHandler implements AdEventHandler {

    public NativeItemRequest(boolean bidding) {
        super(bidding);
    }

    @Override
    public void onAdLoaded(AdObject ad, List items) {
        handleResults(items);
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportFailure(type, code, msg);
    }

    @Override
    public void onAdShow(FeedDelegate ad) {
        // Events that arrive after the handler may no longer act are neither reported nor
        // forwarded.
        if (!canHandleEvent()) {
            return;
        }
        // Stats are reported before forwarding, so they are recorded even if the listener throws.
        AdUtils.reportShow(SpConfig.appContext, adSlot, null, adInfo);
        if (listener != null) {
            ((AdEventHandler) listener).onAdShow(ad);
        }
    }

    @Override
    public void onAdClick(FeedDelegate ad) {
        if (!canHandleEvent()) {
            return;
        }
        AdUtils.reportClick(SpConfig.appContext, adSlot, null, adInfo);
        if (listener != null) {
            ((AdEventHandler) listener).onAdClick(ad);
        }
    }
}
