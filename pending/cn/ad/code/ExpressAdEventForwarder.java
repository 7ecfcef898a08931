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
        bindAd(object);

        manager.onAdLoaded(adType, object);
    }

    @Override
    public void onError(int sdkType, int code, String msg) {
        // 广告加载失败时调用
        manager.onLoadFailed(adType, sdkType, code, msg);
    }

    @Override
    public void onAdDismissed(NativeExpressAd ad) {
        // 广告关闭时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onAdDismissed(ad);
        }
    }

    @Override
    public void onAdLeftApplication(NativeExpressAd ad) {
        // 不做处理
    }

    @Override
    public void onVideoPause(NativeExpressAd ad) {
        // Video 播放暂停时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onVideoPause(ad);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad) {
        // 广告展示时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onAdShow(ad);
        }
    }

    @Override
    public void onVideoResume(NativeExpressAd ad) {
        // Video 播放继续时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onVideoResume(ad);
        }
    }

    @Override
    public void onRenderFail(NativeExpressAd ad, int errorCode, String msg) {
        // 模板广告渲染失败时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onRenderFail(ad, errorCode, msg);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        // 模板广告渲染成功时调用，广告的宽高
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onRenderSuccess(ad, width, height);
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad, View view) {
        // 广告被点击时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onAdClick(ad, view);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressAd ad) {
        // Video 播放完成时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onVideoComplete(ad);
        }
    }

    @Override
    public void onVideoProgress(NativeExpressAd ad, long progress, long duration) {
        // Video 播放进度时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onVideoProgress(ad, progress, duration);
        }
    }

    @Override
    public void onVideoStart(NativeExpressAd ad) {
        // Video 播放开始时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onVideoStart(ad);
        }
    }

    @Override
    public void onAdError(NativeExpressAd ad, int errorCode, String msg) {
        // 广告展现异常时调用
        if (manager.interactionListener != null) {
            ((ExpressAdInteractionListener) manager.interactionListener).onAdError(ad, errorCode, msg);
        }
    }
}
