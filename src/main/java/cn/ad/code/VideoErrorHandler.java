/*
 * Handles media player errors by marking the player as errored, notifying its listener, saving the
 * playback position and reporting the error to the native ad's video reporter.
 */
package cn.ad.code;

import android.media.MediaPlayer;

import com.jd.ad.sdk.nativead.JADNative;

public class VideoErrorHandler implements MediaPlayer.OnErrorListener {

    public final VideoPlayer owner;

    public VideoErrorHandler(VideoPlayer videoPlayer) {
        owner = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.state = PlaybackState.ERROR;
        if (owner.playerListener != null) {
            owner.playerListener.onVideoError(what, extra);
        }
        // The position is saved after the listener call and before reporting, so the report uses
        // the seconds at the failure point.
        owner.positionMs = mp.getCurrentPosition();
        try {
            // Reporter failures are ignored, so the error is still returned as handled.
            JADNative nativeAd = owner.nativeAd;
            if (nativeAd != null) {
                nativeAd.getJADVideoReporter().reportVideoError(owner.getPositionSeconds(), what, extra);
            }
        } catch (Throwable ignored) {
        }

        String msg = "error duration:" + owner.getPositionSeconds();
        // 返回true：该方法自行处理异常
        return true;
    }
}
