/*
 * Turns player events into actions on a RewardVideoDelegate. Each callback reads the owner's
 * current tracker, handler, controller or views and skips any that are null, so events after
 * onPlayerReset go unreported. onVideoPrepared sets up the views and starts playback.
 * onVideoComplete stops playback, cancels pending handler work and notifies the reward listener
 * registered for the owner's key. Other callbacks report playback steps to the AdEventTracker.
 */
package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class PlayerListener implements VideoCallback {
    public final RewardVideoDelegate owner;

    public PlayerListener(RewardVideoDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoComplete() {
        Handler handler = owner.handler;
        if (handler != null) {
            // A null token removes every pending message and callback, so nothing scheduled runs
            // after completion.
            handler.removeCallbacksAndMessages(null);
        }
        owner.stopPlay();

        RewardListener listener = AdUtils.getRewardListener(owner.adKey);
        if (listener != null) {
            // Completion is reported before the reward, and both are sent only when a listener is
            // registered for adKey.
            listener.onVideoComplete();
            listener.onReward();
        }
        AdEventTracker session = owner.tracker;
        if (session != null) {
            session.reportVideoEnd();
            session.reportVideoCallback();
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
        AdEventTracker stream = owner.tracker;
        if (stream != null) {
            stream.reportVideoStart();
        }
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        AdEventTracker stream = owner.tracker;
        if (stream != null) {
            stream.reportVideoPause();
        }
    }

    @Override
    public void onBufferProgress(long j, long j2) {
    }

    @Override
    public void onVideoError(int i, int i2) {
        try {
            // Exceptions from the owner's error handling are swallowed, so a player error cannot
            // crash the callback thread.
            RewardVideoDelegate.handleError(owner, i, i2);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onPlayerReset() {
        owner.tracker = null;
    }

    @Override
    public void onProgress(long j, long j2) {
        // Forwards progress only when 0 < position ≤ duration. For example, (5000, 15000) is
        // forwarded, while (0, 15000) and (16000, 15000) are dropped.
        if (j <= 0 || j2 <= 0 || j > j2) {
            return;
        }

        AdEventTracker stream = owner.tracker;
        if (stream != null) {
            stream.updateProgress(j, j2);
        }
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        AdEventTracker stream = owner.tracker;
        if (stream != null) {
            stream.reportVideoResume();
        }
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        try {
            VideoViewCallback videoViewHandler = owner.videoView;
            if (videoViewHandler != null) {
                // The video view is reset to position 0 with its preview shown before playback
                // starts.
                videoViewHandler.reset();
                VideoViewCallback videoView = owner.videoView;
                videoView.setPlayPosition(0);
                videoView.setBufferPosition(0);
                ImageView previewImage = videoView.previewImage;
                if (previewImage != null) {
                    previewImage.setVisibility(View.VISIBLE);
                }
            }

            // The prepared player is kept on the owner, and the view is sized to it, before
            // playback starts.
            owner.mediaPlayer = mediaPlayer;
            RewardVideoDelegate.resizeToVideo(owner, mediaPlayer);

            ProgressBar progressBar = owner.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Handler handler = owner.handler;
            if (handler != null) {
                // Cancels pending message 2 now that the player is prepared.
                handler.removeMessages(2);
            }
            owner.startPlay();
            ImageView imageView = owner.coverView;
            if (imageView != null) {
                // The cover is hidden only after startPlay, so it stays visible until playback has
                // begun.
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception unused) {
        }
    }
}
