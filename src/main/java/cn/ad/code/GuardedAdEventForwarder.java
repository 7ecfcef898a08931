package cn.ad.code;

import android.view.View;

import java.util.List;

/**
 * Forwards native-ad events to the wrapped listener, first passing each through canHandleEvent(),
 * which decides whether the event is dropped. Show and click events are also reported through
 * AdUtils before being forwarded, using the slot, the object code from AdUnionTypeHelper, and the
 * flags from getAdFlags. Load results and load errors bypass the guard and go to handleResults and
 * reportFailure in the base class. Other events are forwarded unchanged when a listener is set.
 */
public class GuardedAdEventForwarder extends AdResultHandler implements NativeAdCallback {

    public GuardedAdEventForwarder(boolean isFeed) {
        super(isFeed);
    }

    @Override
    public void onAdsLoaded(VideoAdBase ad, List items) {
        // Results go to the base class without the event guard, so they are processed even when
        // other events are being dropped.
        handleResults(items);
    }

    @Override
    public void onAdError(NativeExpressAd ad, int code, String message) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onAdError(ad, code, message);
        }
    }

    @Override
    public void onVideoLoad(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoLoad(ad);
        }
    }

    public final AdFlagChecker getAdFlags() {
        // Flags come from adInfo cast to VideoAdBase; without adInfo this is null, and the
        // reporting calls receive null flags.
        return adInfo != null ? ((VideoAdBase) adInfo).flags : null;
    }

    @Override
    public void onVideoStart(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoStart(ad);
        }
    }

    @Override
    public void onVideoContinue(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoContinue(ad);
        }
    }

    @Override
    public void onAdExpired(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onAdExpired(ad);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad, View adView) {
        if (!canHandleEvent()) {
            return;
        }
        // The show is reported before the listener is told, and even when no listener is set.
        AdUtils.reportShow(SpConfig.appContext, adSlot, AdUnionTypeHelper.getObjectCode(ad), getAdFlags(), ad);
        if (listener != null) {
            ((NativeAdCallback) listener).onAdShow(ad, adView);
        }
    }

    @Override
    public void onVideoPause(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoPause(ad);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoComplete(ad);
        }
    }

    @Override
    public void onError(int type, int code, String message) {
        // Load errors bypass canHandleEvent() and always reach reportFailure.
        reportFailure(type, code, message);
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        if (!canHandleEvent()) {
            return;
        }
        // When flag 1 is set for this ad, the click is neither reported nor forwarded.
        if (AdUnionTypeHelper.hasFlag(getAdFlags(), ad, 1)) {
            return;
        }
        // Reporting happens before forwarding and does not depend on a listener being set.
        AdUtils.reportClick(SpConfig.appContext, adSlot, AdUnionTypeHelper.getObjectCode(ad), getAdFlags(), ad);
        if (listener != null) {
            ((NativeAdCallback) listener).onAdClick(ad);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onRenderSuccess(ad, width, height);
        }
    }

    @Override
    public void onVideoError(NativeExpressAd ad, int code, String message) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoError(ad, code, message);
        }
    }

    @Override
    public void onVideoProgress(NativeExpressAd ad, long progress, long duration) {
        if (!canHandleEvent()) {
            return;
        }
        if (listener != null) {
            ((NativeAdCallback) listener).onVideoProgress(ad, progress, duration);
        }
    }
}
