package cn.ad.code;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayer player;

    public VideoCompletionListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marks the player complete, cancels message 1 and pins the position to the full duration
        // before notifying. The listener and the reporter therefore both see the end position.
        player.state = PlaybackState.COMPLETE;
        player.handler.removeMessages(1);
        player.positionMs = player.durationMs;
        if (player.playerListener != null) {
            player.playerListener.onVideoComplete();
        }
        // Reporter failures are swallowed so they cannot escape the MediaPlayer completion
        // callback.
        try {
            if (player.nativeAd != null) {
                player.nativeAd.getJADVideoReporter().reportVideoComplete(player.getPositionSeconds());
            }
        } catch (Throwable ignored) {
        }
    }
}
