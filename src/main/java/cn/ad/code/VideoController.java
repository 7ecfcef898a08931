package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a URL on a TextureView surface through a MediaPlayer and polls progress every 500 ms on
 * the main looper while playing. State 0 means unprepared or released.
 */
public class VideoController implements TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener, Runnable {
    /**
     * States are compared by order: any value at or above STATE_PREPARED means the player accepts
     * volume and start calls. Keep STATE_ERROR below that threshold.
     */
    public static final int STATE_ERROR = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public MediaPlayer mediaPlayer;
    public String videoUrl;
    public Surface surface;
    public VideoCallback listener;
    public int state;
    public int duration;
    public boolean playEnabled = true;
    public boolean muted;
    public boolean released;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaPlayer.OnCompletionListener completionListener = this;
    public final MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
    public final MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener2(this);

    public boolean isReleased() {
        return released;
    }

    /**
     * The URL is stored before the surface check, because an already available surface continues
     * setup right away. In that case the available callback is invoked directly instead of waiting
     * for the listener.
     */
    public void prepare(TextureView view, String url) {
        videoUrl = url;
        view.setSurfaceTextureListener(this);
        if (view.isAvailable()) {
            onSurfaceTextureAvailable(view.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
    }

    /**
     * A no-op after release. The first call creates the player and posts preparation to the main
     * handler; later calls only attach the current surface.
     */
    public void onSurfaceAvailable() {
        if (released) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            handler.post(new MediaPrepareRunnable(this));
        } else if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        // Before preparation only the flag is stored; start applies it later.
        if (mediaPlayer != null && state >= STATE_PREPARED) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void start() {
        // Ignored when playing is disabled, after release, before preparation, or while already
        // playing, so repeated calls neither restart nor re-notify.
        if (mediaPlayer == null || !playEnabled || released || state < STATE_PREPARED || state == STATE_PLAYING) {
            return;
        }
        int old = state;
        setMuted(muted);
        mediaPlayer.start();
        state = STATE_PLAYING;
        // Removing the runnable first keeps exactly one progress poll pending.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500L);
        if (listener != null) {
            // A resume from pause reports onVideoStart. A first start, or a restart after
            // completion, reports onVideoPlayed.
            if (old == STATE_PAUSED) {
                listener.onVideoStart(mediaPlayer);
            } else {
                listener.onVideoPlayed(mediaPlayer);
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            handler.removeCallbacks(this);
            if (listener != null) {
                listener.onVideoPaused(mediaPlayer);
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    /**
     * The released flag is set first so that onSurfaceAvailable and start become no-ops. Next come
     * the pause, which notifies if playing, and the removal of all pending posts, including
     * preparation. The listener is detached before onPlayerReset, so it gets no later callbacks.
     */
    public void release() {
        released = true;
        pause();
        handler.removeCallbacksAndMessages(null);
        VideoCallback l = listener;
        listener = null;
        if (l != null) {
            l.onPlayerReset();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = 0;
        surface = null;
    }

    /**
     * Reports progress every 500 ms and stops rescheduling once the state leaves STATE_PLAYING.
     */
    @Override
    public void run() {
        if (state == STATE_PLAYING && mediaPlayer != null) {
            if (listener != null) {
                listener.onProgress(mediaPlayer.getCurrentPosition(), duration);
            }
            handler.postDelayed(this, 500L);
        }
    }

    /**
     * A final duration/duration report makes progress reach 100% even when the last poll fell
     * short.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        state = STATE_COMPLETED;
        handler.removeCallbacks(this);
        if (listener != null) {
            listener.onProgress(duration, duration);
            listener.onVideoComplete();
        }
    }

    /**
     * When a listener is attached, the listener decides when onSurfaceAvailable runs. Without one,
     * the controller continues setup itself.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) {
            listener.onSurfaceTextureAvailable(texture, width, height);
        } else {
            onSurfaceAvailable();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning true lets the system release the SurfaceTexture; playback is paused and the
     * Surface reference dropped.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        pause();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
