package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

public class BannerDownloadHandler implements VideoPlayerListener {
    public final AdNativeBannerView view;
    public final BannerVideoListener inflow;

    public BannerDownloadHandler(AdNativeBannerView view, BannerVideoListener inflow) {
        this.view = view;
        this.inflow = inflow;
    }

    @Override
    public void onVideoComplete() {
        if (inflow.forceClose) {
            view.notifyInteraction();
        }
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onStarted(MediaPlayer mp) {
    }

    @Override
    public void onPaused(MediaPlayer mp) {
    }

    @Override
    public void onResumed(MediaPlayer mp) {
    }

    @Override
    public void onVideoError(int what, int extra) {
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onBufferingProgress(long current, long total) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    public void onRelease() {
    }
}
