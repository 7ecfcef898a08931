/*
 * Relays progress, prepared and completion events from the video player to a VideoViewCallback,
 * and on an error hides that callback's loading and cover views. A null callback turns every relay
 * into a no-op. Surface, start, buffer, play, pause and reset events are ignored. The ad view
 * argument is not stored.
 */
package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;

public class VideoCallbackAdapter implements VideoCallback {
    /**
     * 回调
     */
    public final VideoViewCallback callback;

    /**
     * 构造函数
     * <p>
     * param adViewBase 广告View
     */
    public VideoCallbackAdapter(AdNativeBannerView adViewBase, VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // 无需处理
    }

    @Override
    public void onProgress(long currentMs, long totalMs) {
        if (callback != null) {
            callback.onProgress(currentMs, totalMs);
        }
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        if (callback != null) {
            callback.onPrepared();
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onVideoError(int i, int i1) {
        // Only the two views are hidden; the error codes are not passed on, and both views must be
        // non-null once a callback is set.
        if (callback != null) {
            callback.loadingView.setVisibility(View.GONE);
            callback.coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerReset() {
        // 无需处理
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        // 无需处理
    }

    @Override
    public void onBufferProgress(long mTotalMs, long mSecondPos) {
        // 无需处理
    }

    @Override
    public void onVideoPlayed(MediaPlayer mediaPlayer) {
        // 无需处理
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        // 无需处理
    }
}
