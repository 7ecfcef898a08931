/*
 * Callbacks from a video player: surface availability with its size, the prepared, start, played,
 * paused and complete events, buffering and playback progress as a position against a duration,
 * errors with a code and an extra value, and player reset.
 */
package cn.ad.code;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

public interface VideoCallback {
    void onBufferProgress(long bufferedPosition, long duration);
    void onPlayerReset();
    void onProgress(long position, long duration);
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height);
    void onVideoComplete();
    void onVideoError(int errorCode, int extra);
    void onVideoPaused(MediaPlayer mediaPlayer);
    void onVideoPlayed(MediaPlayer mediaPlayer);
    void onVideoPrepared(MediaPlayer mediaPlayer);
    void onVideoStart(MediaPlayer mediaPlayer);
}
