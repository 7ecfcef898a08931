/*
 * Ties a VideoPlayer to its TextureView surface. When the surface becomes available it records the
 * host activity and binds the surface, and unless the player is already prepared, it marks the
 * player attached and starts downloading the video through FileCacheManager with the player's
 * timer listener. When the surface is destroyed while attached, it cancels the download, pauses,
 * clears pending handler work, releases the MediaPlayer and drops its surface references.
 */
package cn.ad.code;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoPlayer player;
    public final String videoUrl;

    public VideoSurfaceListener(VideoPlayer player, String videoUrl) {
        this.player = player;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (player.hostHolder == null) {
            Activity activity = AdViewUtils.getActivityFromView(player.textureView);
            if (activity != null) {
                player.hostHolder = new ViewGroupRef(activity);
            }
        }

        if (player.surface == null) {
            player.surface = new Surface(surfaceTexture);
        }

        // The first texture is kept; when a surface becomes available again, the saved texture is
        // reattached to the view so rendering continues on it rather than on the new one.
        if (player.surfaceTexture == null) {
            player.surfaceTexture = surfaceTexture;
        } else {
            player.textureView.setSurfaceTexture(player.surfaceTexture);
        }

        try {
            // A player that is already prepared skips marking and downloading.
            if (player.isPrepared) {
                return;
            }
            VideoPlayer.setAttached(player, true);

            String videoPath = videoUrl;
            FileCacheManager.instance.download(1, videoPath, player.timerListener);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (VideoPlayer.isAttached(player)) {
            FileCacheManager.instance.cancel(player.timerListener);

            player.pause();

            Handler handler = player.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages((Object) null);
            }

            VideoPlayerCallback callback = player.playerListener;
            if (callback != null) {
                callback.onVideoStart();
            }
            // Listener and surface references are cleared so the player keeps nothing from the
            // destroyed surface.
            player.playerListener = null;
            player.surface = null;
            player.surfaceTexture = null;

            try {
                MediaPlayer mediaPlayer = player.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    player.state = PlaybackState.NONE;
                    player.mediaPlayer = null;
                }
            } catch (Exception e) {
            }

            if (player.hostHolder != null) {
                player.hostHolder.ref.clear();
            }
            // Returning true lets TextureView release the SurfaceTexture. When the player is not
            // attached, false is returned only while it still holds a texture, so a texture kept
            // for reattachment is not released.
            return true;
        } else if (player.surfaceTexture != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Each frame update stores the current texture, so the latest one is available for
        // reattachment.
        player.surfaceTexture = surfaceTexture;
    }
}
