/*
 * Bridges feed-loader and express-ad events to the owning AdManagerBase and its callback. Load
 * results go to the manager: a successful load first records the loader and then reports success,
 * and errors become owner.onFailed. View and render events are passed to owner.callback cast to
 * NativeExpressAdCallback, and are dropped when it is null. The dispatcher keeps no state of its
 * own beyond the owner reference and the ad type given to the base class.
 */
package cn.ad.code;

import android.util.Pair;
import android.view.View;

import java.util.List;

public class AdEventDispatcher extends AdListenerBase implements FeedAdCallback {

    /**
     * Manager that receives load outcomes; its callback field is read on every view or render
     * event, so a callback set later is still reached.
     */
    public final AdManagerBase owner;

    public AdEventDispatcher(AdManagerBase owner, int adType) {
        super(adType);
        this.owner = owner;
    }

    @Override
    public void onFeedLoaded(FeedAdBase loader, List items) {
        // The loader is stored before the owner is told, so the owner already sees the loaded ad
        // when onSuccess runs.
        setAd(loader);
        owner.onSuccess(adType, loader);
    }

    @Override
    public void onAdShow(NativeExpressAd ad) {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((NativeExpressAdCallback) listener).onAdShow(ad);
    }

    @Override
    public void onRenderFailed(NativeExpressAd ad) {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((NativeExpressAdCallback) listener).onAdError(ad, -1, "render fail");
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad) {
        AdCallback2 listener = owner.callback;
        // This overload has no size, so 0f is sent for both width and height.
        if (listener != null) ((NativeExpressAdCallback) listener).onRenderSuccess(ad, 0f, 0f);
    }

    @Override
    public void onError(int type, int code, String message) {
        owner.onFailed(adType, type, code, message);
    }

    @Override
    public void onViewShown(NativeExpressAd ad, View view) {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((NativeExpressAdCallback) listener).onViewShown(ad, view);
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((NativeExpressAdCallback) listener).onAdClick(ad);
    }

    @Override
    public void onRenderFail(NativeExpressAd ad, int code, String message) {
        if (owner.callback != null) {
            // The raw SDK code and message are mapped using this listener's errorBase, and the
            // mapped pair is sent in place of the raw values.
            Pair<Integer, String> result = ErrorCodes.getErrorMessage(errorBase, code, message);
            ((NativeExpressAdCallback) owner.callback).onAdError(ad, result.first, result.second);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((NativeExpressAdCallback) listener).onRenderSuccess(ad, width, height);
    }
}
