package cn.ad.code;

import android.media.MediaPlayer;

import java.io.File;

public class PlaybackTimerListener implements ImageLoadListener {
    public final VideoPlayer player;

    public PlaybackTimerListener(VideoPlayer player) {
        this.player = player;
    }

    /**
     * Receives the cached video file, or null when caching failed. Null falls back to streaming
     * from videoUrl.
     */
    @Override
    public void onLoaded(Object cached) {
        File file = (File) cached;
        // Skips when there is no surface yet or a player is already set up, so only one
        // MediaPlayer is built.
        if (player.surface == null || player.isPrepared) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            player.mediaPlayer = mediaPlayer;
            mediaPlayer.setDataSource(file != null ? file.getAbsolutePath() : player.videoUrl);
            mediaPlayer.setSurface(player.surface);
            mediaPlayer.setOnPreparedListener(player.preparedListener);
            mediaPlayer.setOnCompletionListener(player.completionListener);
            mediaPlayer.setOnErrorListener(player.errorListener);
            // Marked prepared before prepareAsync, so a second callback won't create another
            // player.
            VideoPlayer.setPrepared(player, true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures go through the playback error listener, with -1 for both what and
            // extra.
            player.errorListener.onError(player.mediaPlayer, -1, -1);
        }
    }

    @Override
    public void onProgressUpdate(long progress, long total) {
    }

    /**
     * A download error still tries playback by streaming from the URL.
     */
    @Override
    public void onError() {
        onLoaded(null);
    }
}
