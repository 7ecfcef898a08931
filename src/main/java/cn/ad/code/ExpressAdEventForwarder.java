/*
 * Passes native express ad events to the owning NativeAdManager. Load results go to the manager
 * itself: success stores the ad with setAd and then calls onSuccess, and errors go to onFailed,
 * both tagged with the base class's adType. Playback, render, show, click and show-error events
 * are relayed unchanged to manager.callback as NativeAdCallback, and dropped while that callback
 * is null.
 */
package cn.ad.code;

import android.view.View;

import java.util.List;

/**
 * 信息流广告事件转发器
 */
public class ExpressAdEventForwarder extends AdListenerBase implements NativeAdCallback {
    // 广告管理对象，事件转发给其交互监听器
    public final NativeAdManager manager;

    public ExpressAdEventForwarder(NativeAdManager adContract, int slotType) {
        super(slotType);
        this.manager = adContract;
    }

    @Override
    public void onAdsLoaded(VideoAdBase object, List list) {
        // 广告加载成功时调用
        setAd(object);

        // The ad is stored before the manager is told, so the base object already holds it during
        // onSuccess.
        manager.onSuccess(adType, object);
    }

    @Override
    public void onError(int sdkType, int code, String msg) {
        // 广告加载失败时调用
        manager.onFailed(adType, sdkType, code, msg);
    }

    @Override
    public void onAdExpired(NativeExpressAd ad) {
        // Each forwarding method casts the manager's callback to NativeAdCallback, so a callback
        // of another type throws ClassCastException.
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onAdExpired(ad);
        }
    }

    @Override
    public void onVideoLoad(NativeExpressAd ad) {
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoLoad(ad);
        }
    }

    @Override
    public void onVideoPause(NativeExpressAd ad) {
        // Video 播放暂停时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoPause(ad);
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onAdClick(ad);
        }
    }

    @Override
    public void onVideoContinue(NativeExpressAd ad) {
        // Video 播放继续时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoContinue(ad);
        }
    }

    @Override
    public void onVideoError(NativeExpressAd ad, int errorCode, String msg) {
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoError(ad, errorCode, msg);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        // 模板广告渲染成功时调用，广告的宽高
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onRenderSuccess(ad, width, height);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad, View view) {
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onAdShow(ad, view);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressAd ad) {
        // Video 播放完成时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoComplete(ad);
        }
    }

    @Override
    public void onVideoProgress(NativeExpressAd ad, long progress, long duration) {
        // Video 播放进度时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoProgress(ad, progress, duration);
        }
    }

    @Override
    public void onVideoStart(NativeExpressAd ad) {
        // Video 播放开始时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onVideoStart(ad);
        }
    }

    /**
     * Errors raised while an ad is showing go to the callback's onAdError, separate from load
     * errors, which go to manager.onFailed.
     */
    @Override
    public void onAdError(NativeExpressAd ad, int errorCode, String msg) {
        // 广告展现异常时调用
        if (manager.callback != null) {
            ((NativeAdCallback) manager.callback).onAdError(ad, errorCode, msg);
        }
    }
}
