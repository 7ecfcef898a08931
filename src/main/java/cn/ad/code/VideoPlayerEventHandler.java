package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Bridges player callbacks to a VideoAdView. It toggles the play button, covers and progress bar,
 * and forwards each event to the view's mediaPlayerListener when one is set.
 */
public class VideoPlayerEventHandler implements VideoCallback {
    public final VideoAdView view;

    public VideoPlayerEventHandler(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (view.mediaPlayer != null) {
            view.mediaPlayer.onSurfaceAvailable();
        }
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onSurfaceAvailable(surfaceTexture, width, height);
        }
    }

    /**
     * Autoplay happens only if the view is shown at the moment preparation finishes; otherwise the
     * player waits in the prepared state.
     */
    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        view.prepared = true;
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onPrepared(mediaPlayer);
        }
        if (view.mediaPlayer != null && view.isShown()) {
            view.mediaPlayer.start();
        }
    }

    /**
     * Called for a start that is not a resume, so it also reveals the progress bar and reports
     * render start; a resume only reports onResumed.
     */
    @Override
    public void onVideoPlayed(MediaPlayer mediaPlayer) {
        showPlaying();
        if (view.progressBarView != null) {
            view.progressBarView.setVisibility(View.VISIBLE);
        }
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onStarted(mediaPlayer);
            view.mediaPlayerListener.onRenderStart();
        }
    }

    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
        showPlaying();
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onResumed(mediaPlayer);
        }
    }

    @Override
    public void onVideoPaused(MediaPlayer mediaPlayer) {
        if (view.playButtonView != null) {
            view.playButtonView.setVisibility(View.VISIBLE);
        }
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onPaused(mediaPlayer);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        // Integer percent on longs: 12345 of 60000 ms gives 20. A zero or negative duration yields
        // 0 instead of dividing by zero.
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (view.progressBarView != null) {
            view.progressBarView.setProgress(percent);
        }
        if (view.playButtonView != null) {
            view.playButtonView.progress = percent;
            view.playButtonView.invalidate();
        }
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onProgress(position, duration);
        }
    }

    @Override
    public void onBufferProgress(long bufferedPosition, long duration) {
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onBufferingProgress(bufferedPosition, duration);
        }
    }

    /**
     * Completion and error both bring back the cover images but leave the play button untouched.
     */
    @Override
    public void onVideoComplete() {
        showEnd();
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extra) {
        showEnd();
        if (view.mediaPlayerListener != null) {
            view.mediaPlayerListener.onVideoError(errorCode, extra);
        }
    }

    /**
     * Only clears the playing flag; no view visibility changes.
     */
    @Override
    public void onPlayerReset() {
        view.playing = false;
    }

    public final void showPlaying() {
        view.playing = true;
        if (view.playButtonView != null) {
            view.playButtonView.setVisibility(View.GONE);
        }
        if (view.coverImageView != null) {
            view.coverImageView.setVisibility(View.GONE);
        }
        if (view.endCoverView != null) {
            view.endCoverView.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar and play button keep their current visibility.
     */
    public final void showEnd() {
        view.playing = false;
        if (view.coverImageView != null) {
            view.coverImageView.setVisibility(View.VISIBLE);
        }
        if (view.endCoverView != null) {
            view.endCoverView.setVisibility(View.VISIBLE);
        }
    }
}
