package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

/**
 * Reports video events to eventTracker, which must be non-null, and mirrors them to stateListener
 * when it is set.
 */
public class ExpressVideoListener implements VideoPlayerListener {
    public final ExpressAdImpl owner;

    public ExpressVideoListener(ExpressAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (owner.stateListener != null) {
            owner.stateListener.onVideoLoad();
        }
    }

    @Override
    public void onStarted(MediaPlayer mp) {
        // The tracker is called before the listener, so the event is recorded even if the listener
        // throws.
        owner.eventTracker.reportVideoStart();
        if (owner.stateListener != null) {
            owner.stateListener.onVideoStart();
        }
    }

    @Override
    public void onPaused(MediaPlayer mp) {
        owner.eventTracker.reportVideoPause();
        if (owner.stateListener != null) {
            owner.stateListener.onVideoPause();
        }
    }

    @Override
    public void onResumed(MediaPlayer mp) {
        owner.eventTracker.reportVideoResume();
        if (owner.stateListener != null) {
            owner.stateListener.onVideoResume();
        }
    }

    @Override
    public void onProgress(long current, long total) {
        // Progress goes only to the tracker, not to stateListener.
        owner.eventTracker.updateProgress(current, total);
    }

    @Override
    public void onBufferingProgress(long buffered, long total) {
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    public void onVideoComplete() {
        owner.eventTracker.reportVideoEnd();
        if (owner.stateListener != null) {
            owner.stateListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(int what, int extra) {
        owner.eventTracker.reportVideoPlayError();
        if (owner.stateListener != null) {
            // Errors are reported as type 1 with what, and extra passed as a string.
            owner.stateListener.onVideoError(1, what, String.valueOf(extra));
        }
    }

    @Override
    public void onRelease() {
        // Release has no tracker event; only onVideoStop is sent.
        if (owner.stateListener != null) {
            owner.stateListener.onVideoStop();
        }
    }
}
