package cn.ad.code;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告视图基类
 * 定义广告视图的基本功能和接口
 */
public abstract class AdViewBase3 {
    
    // 广告上下文和数据
    public Context context; // 应用上下文
    public AdData adData; // 广告数据
    public FullScreenAdController holder; // 广告控制器
    
    // 点击视图列表
    public List adClickViews; // 可点击的视图列表

    /**
     * 构造函数
     * @param context 上下文
     * @param adData 广告数据
     * @param holder 广告控制器
     */
    public AdViewBase3(Context context, AdData adData, FullScreenAdController holder) {
        this.context = context;
        this.adData = adData;
        this.holder = holder;
    }

    /**
     * 设置声音开关
     * @param voiceOn 是否开启声音
     */
    public void setVoiceEnabled(boolean voiceOn) {
        if (getVideoPlayer() != null) {
            getVideoPlayer().setVoiceOn(voiceOn);
        }
        if (holder != null) {
            AdCallbackHost listener = holder.adCallback;
            if (listener != null) {
                if (voiceOn) {
                    AdEventTracker session = ((NativeAdController)listener).adPlayer;
                    if (session != null) {
                        session.reportVideoUnmute();
                    }
                } else {
                    AdEventTracker session = ((NativeAdController)listener).adPlayer;
                    if (session != null) {
                        session.reportVideoMute();
                    }
                }
            }
        }
    }

    /**
     * 获取视频播放器
     * @return 视频广告视图
     */
    public VideoAdView getVideoPlayer() {
        VideoAdView videoView = null;
        if (holder != null && holder.adStateTracker != null && holder.adStateTracker.videoView != null) {
            videoView = holder.adStateTracker.videoView;
        }
        return videoView;
    }

    /**
     * 绑定点击事件监听器到视图列表
     */
    public void bindClickListeners() {
        if (holder != null) {
            List<View> views = adClickViews;
            if (holder.adData != null && holder.adData.clickState != null && holder.adData.clickState.type == 1) {
                if (views != null && views.size() > 0) {
                    for (View view : views) {
                        view.setOnClickListener(new ClickForwarder(holder));
                    }
                }
            } else {
                // 设置默认点击监听器
                if (views != null && views.size() > 0) {
                    for (View view : views) {
                        view.setOnClickListener(new ClickForwarder2(holder));
                    }
                }
                // 设置容器点击监听器
                RelativeLayout splashContainer = holder.adView;
                if (splashContainer != null) {
                    ClickForwarder clickForwarder = new ClickForwarder(holder);
                    splashContainer.setOnClickListener(clickForwarder);
                }
            }
            // 更新广告回调中的点击视图列表
            AdCallbackHost splashEventListener = holder.adCallback;
            if (splashEventListener != null) {
                ((NativeAdController)splashEventListener).clickViews = views;
            }
        }
    }

    /**
     * 为广告状态控制器添加监听器
     * @param eventListener 交互监听器
     */
    public void dispatchEvent(AdRenderer eventListener) {
        AdViewController chainedVisibilityTracker = null;
        if (holder != null){
            chainedVisibilityTracker = holder.adStateTracker;
        }
        if (chainedVisibilityTracker != null) {
            AdViewController exposureTracker = null;
            if (holder != null){
                exposureTracker = holder.adStateTracker;
            }
            exposureTracker.addListener(eventListener);
        }
    }

    /**
     * 销毁广告控制器
     */
    public void releaseHolder() {
        if (holder != null) {
            holder.closeAd();
        }
    }

    /**
     * 视频加载错误
     * @param errCode 错误码
     * @param message 错误信息
     */
    public abstract void onVideoError(int errCode, String message);

    /**
     * 视频进度
     * @param totalMs 总时长
     * @param currentMs 已播放时长
     */
    public abstract void onVideoProgress(long totalMs, long currentMs);

    /**
     * 横向视频回调
     * @param landscape 是否横向
     * @param rootView 根视图
     */
    public abstract void onVideoStateChanged(boolean landscape, RelativeLayout rootView);

    public abstract boolean isVideoReady();

    // 开始播放
    public abstract void onVideoStart();

    // 暂停播放
    public abstract void onVideoPause();

    // 播放
    public abstract void onVideoResume();

    // 播放完成
    public abstract void onVideoComplete();

    // 重播
    public abstract void onVideoReplay();

    // 静音
    public abstract void onVideoMute();

    // 取消静音
    public abstract void onVideoUnmute();

    // 视频点击
    public abstract void onVideoClick();

    // 视频跳过
    public abstract void onVideoSkip();

    // 视频关闭
    public abstract void onVideoFinish();

    public void addClickView(View clickView) {
        if (adClickViews == null) {
            adClickViews = new ArrayList<>();
        }
        adClickViews.add(clickView);
    }
}
