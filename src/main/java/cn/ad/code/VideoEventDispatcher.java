/*
 * Turns player events into ad-side effects. Events call a hook on the AdViewBase3 and forward to
 * the NativeAdController behind videoHost, whose adPlayer session records progress, duration,
 * start, resume, pause and end. Methods that reach the controller cast videoHost to
 * NativeAdController, so any other host type throws ClassCastException. A null session skips the
 * reporting.
 */
package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

/**
 * 视频回调适配器，主要负责将视频播放的回调转换为广告对应事件
 */
public class VideoEventDispatcher implements VideoCallback {

    /**
     * 广告监听
     */
    public final AdCallbackHost videoHost;

    public final AdViewBase3 progressTracker;

    /**
     * 构造函数
     *
     * @param adViewBase 广告视图
     */
    public VideoEventDispatcher(AdViewBase3 adViewBase, AdCallbackHost videoHost) {
        this.progressTracker = adViewBase;
        this.videoHost = videoHost;
    }

    @Override
    public void onProgress(long currentMs, long totalMs) {
        // 处理进度
        progressTracker.onVideoProgress(currentMs, totalMs);
        NativeAdController controller = (NativeAdController) videoHost;
        // Progress reaches the session only when both values are positive and current does not
        // exceed total: 0/30000 and 31000/30000 are skipped, though the view hook above still sees
        // every update.
        if (currentMs > 0L && totalMs > 0L && currentMs <= totalMs) {
            AdEventTracker session = controller.adPlayer;
            if (session != null) {
                session.updateProgress(currentMs, totalMs);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int progress, int total) {
        // 不处理
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        progressTracker.onVideoSkip();
        NativeAdController controller = (NativeAdController) videoHost;
        AdEventTracker session = controller.adPlayer;
        if (session != null) {
            // The duration is stored before controller.onVideoPrepared, and that call happens only
            // when a session exists.
            if (mediaPlayer != null) {
                session.durationMs = mediaPlayer.getDuration();
            }
            controller.onVideoPrepared();
        }
    }

    @Override
    public void onVideoComplete() {
        progressTracker.onVideoUnmute();
        NativeAdController controller = (NativeAdController) videoHost;
        AdEventTracker session = controller.adPlayer;
        if (session != null) {
            session.reportVideoEnd();
        }
        // The video listener is notified even when there is no session.
        VideoStateListener listener = controller.videoListener;
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(int what, int extra) {
        // Joins the extra code with the reward-video load error text; for example, extra -1004
        // gives "-1004:" followed by that text.
        String message = extra + ":" + AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.message;
        ((NativeAdController) videoHost).onAdError(what, extra, message);
    }

    @Override
    public void onPlayerReset() {
        progressTracker.onVideoClick();
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        AdEventTracker session = ((NativeAdController) videoHost).adPlayer;
        if (session != null) {
            session.reportVideoResume();
        }
    }

    @Override
    public void onBufferProgress(long mTotalMs, long mSecondPos) {
        // 不处理
    }

    @Override
    public void onVideoPlayed(MediaPlayer mediaPlayer) {
        AdEventTracker session = ((NativeAdController) videoHost).adPlayer;
        if (session != null) {
            session.reportVideoStart();
        }
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        AdEventTracker session = ((NativeAdController) videoHost).adPlayer;
        if (session != null) {
            session.reportVideoPause();
        }
    }
}
