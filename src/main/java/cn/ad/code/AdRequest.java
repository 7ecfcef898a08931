package cn.ad.code;

import android.view.View;

import java.util.List;

public class AdRequest extends AdResultHandler implements FeedAdCallback {

    public AdRequest(boolean bidding) {
        super(bidding);
    }

    /**
     * Events are forwarded only when canHandleEvent allows it and a listener exists. The listener
     * must be a FeedAdCallback.
     */
    public FeedAdCallback target() {
        return canHandleEvent() && listener != null ? (FeedAdCallback) listener : null;
    }

    @Override
    public void onFeedLoaded(FeedAdBase ad, List items) {
        // Load results and errors go to the base handler without the target check.
        handleResults(items);
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportFailure(type, code, msg);
    }

    @Override
    public void onAdShow(NativeExpressAd ad) {
        FeedAdCallback cb = target();
        // Show and click are reported only when the event is forwarded, and before the listener
        // hears it. Render events are forwarded without any report.
        if (cb != null) {
            AdUtils.reportShow(SpConfig.appContext, adSlot, null, adInfo);
            cb.onAdShow(ad);
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        FeedAdCallback cb = target();
        if (cb != null) {
            AdUtils.reportClick(SpConfig.appContext, adSlot, null, adInfo);
            cb.onAdClick(ad);
        }
    }

    @Override
    public void onViewShown(NativeExpressAd ad, View view) {
        FeedAdCallback cb = target();
        if (cb != null) {
            cb.onViewShown(ad, view);
        }
    }

    @Override
    public void onRenderFailed(NativeExpressAd ad) {
        FeedAdCallback cb = target();
        if (cb != null) {
            cb.onRenderFailed(ad);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad) {
        FeedAdCallback cb = target();
        if (cb != null) {
            cb.onRenderSuccess(ad);
        }
    }

    @Override
    public void onRenderFail(NativeExpressAd ad, int code, String message) {
        FeedAdCallback cb = target();
        if (cb != null) {
            cb.onRenderFail(ad, code, message);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        FeedAdCallback cb = target();
        if (cb != null) {
            cb.onRenderSuccess(ad, width, height);
        }
    }
}
