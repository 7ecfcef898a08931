package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

public class VideoListenerProxy implements VideoPlayerListener {
    public final AdViewController owner;

    public VideoListenerProxy(AdViewController ctrl) {
        owner = ctrl;
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) {
        if (owner.videoListener != null) {
            owner.videoListener.onSurfaceAvailable(surface, width, height);
        }
    }
    @Override
    public void onStarted(MediaPlayer mp) {
        if (owner.videoListener != null) {
            owner.videoListener.onStarted(mp);
        }
    }
    @Override
    public void onPaused(MediaPlayer mp) {
        if (owner.videoListener != null) {
            owner.videoListener.onPaused(mp);
        }
    }
    @Override
    public void onResumed(MediaPlayer mp) {
        if (owner.videoListener != null) {
            owner.videoListener.onResumed(mp);
        }
    }
    @Override
    public void onVideoComplete() {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoComplete();
        }
    }
    @Override
    public void onVideoError(int what, int extra) {
        if (owner.videoListener != null) {
            owner.videoListener.onVideoError(what, extra);
        }
    }
    @Override
    public void onProgress(long current, long total) {
        if (owner.videoListener != null) {
            owner.videoListener.onProgress(current, total);
        }
    }
    @Override
    public void onBufferingProgress(long a, long b) {
        if (owner.videoListener != null) {
            owner.videoListener.onBufferingProgress(a, b);
        }
        if (owner.videoListener != null) {
            owner.videoListener.onBufferingProgress(a, b);
        }
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (owner.videoListener != null) {
            owner.videoListener.onPrepared(mp);
        }
    }
    @Override
    public void onRelease() {
        if (owner.videoListener != null) {
            owner.videoListener.onRelease();
        }
    }
    @Override
    public void onRenderStart() {
        if (owner.videoListener != null) {
            owner.videoListener.onRenderStart();
        }
    }
}
