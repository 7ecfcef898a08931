/*
 * When the MediaPlayer finishes preparing, records the prepared state, duration and position on
 * the owning VideoPlayer, calls the player listener's onVideoStop, and reports a video start to
 * the JADNative video reporter at the current position in seconds.
 */
package cn.ad.code;

import android.media.MediaPlayer;

import com.jd.ad.sdk.nativead.JADNative;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayer owner;

    public VideoPreparedListener(final VideoPlayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.state = PlaybackState.PREPARE;
        if (mp != null) {
            // Duration and position are in milliseconds. getPositionSeconds reads the position
            // stored just below, so it must be set first.
            owner.durationMs = mp.getDuration();
        }

        VideoPlayerCallback playerListener = owner.playerListener;
        if (playerListener != null) {
            playerListener.onVideoStop(mp);
        }

        owner.positionMs = mp.getCurrentPosition();
        try {
            JADNative fullscreenVideoAd = owner.nativeAd;
            // Reporter errors are swallowed so that preparation handling still completes.
            if (fullscreenVideoAd != null) {
                fullscreenVideoAd.getJADVideoReporter()
                        .reportVideoStart(owner.getPositionSeconds());
            }
        } catch (Throwable tb) {
            // ignore
        }

        String logMessage = "start duration:" + owner.getPositionSeconds();

    }
}
