package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

/**
 * Player lifecycle observer. VideoPlayerEventHandler forwards MediaPlayer positions, which are in
 * milliseconds.
 */
public interface VideoPlayerListener {
    void onSurfaceAvailable(SurfaceTexture surface, int width, int height);

    void onPrepared(MediaPlayer mp);

    void onStarted(MediaPlayer mp);

    void onPaused(MediaPlayer mp);

    void onResumed(MediaPlayer mp);

    void onProgress(long current, long total);

    void onBufferingProgress(long buffered, long total);

    void onRenderStart();

    void onVideoComplete();

    void onVideoError(int what, int extra);

    void onRelease();
}
