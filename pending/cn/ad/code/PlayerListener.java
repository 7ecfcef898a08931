package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class PlayerListener implements VideoCallback {
    public final ViewSizeHolder owner;

    public PlayerListener(ViewSizeHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoComplete() {
        Handler handler = owner.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        owner.stopPlay();

        RewardListener listener = AdUtils.getRewardListener(owner.context);
        if (listener != null) {
            listener.onVideoComplete();
        }
        VideoSession session = owner.session;
        if (session != null && session.tracker != null) {
            session.tracker.reportVideoEnd();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        VideoController playerController = owner.controller;
        if (playerController != null) {
            playerController.onSurfaceAvailable();
        }
    }

    @Override
    public void onVideoPlayed(MediaPlayer mediaPlayer) {
        VideoSession stream = owner.session;
        if (stream != null && stream.tracker != null) {
            stream.tracker.reportVideoStart();
        }
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        VideoSession stream = owner.session;
        if (stream != null && stream.tracker != null) {
            stream.tracker.reportVideoResume();
        }
    }

    @Override
    public void onBufferProgress(long j, long j2) {
    }

    @Override
    public void onVideoError(int i, int i2) {
        try {
            ViewSizeHolder.handleError(owner, i, i2);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onPlayerReset() {
        owner.session = null;
    }

    @Override
    public void onProgress(long j, long j2) {
        if (j <= 0 || j2 <= 0 || j > j2) {
            return;
        }

        VideoSession stream = owner.session;
        if (stream != null && stream.tracker != null) {
            stream.tracker.updateProgress(j, j2);
        }
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        VideoSession stream = owner.session;
        if (stream != null && stream.tracker != null) {
            stream.tracker.reportVideoPause();
        }
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        try {
            VideoViewHandler videoViewHandler = owner.videoView;
            if (videoViewHandler != null) {
                videoViewHandler.reset();
                VideoViewCallback videoView = owner.videoView;
                videoView.setPlayPosition(0);
                videoView.setBufferPosition(0);
                ImageView previewImage = videoView.previewImage;
                if (previewImage != null) {
                    previewImage.setVisibility(View.VISIBLE);
                }
            }

            owner.mediaPlayer = mediaPlayer;
            ViewSizeHolder.resizeToVideo(owner, mediaPlayer);

            ProgressBar progressBar = owner.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Handler handler = owner.handler;
            if (handler != null) {
                handler.removeMessages(2);
            }
            owner.startPlay();
            ImageView imageView = owner.coverView;
            if (imageView != null) {
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception unused) {
        }
    }
}
