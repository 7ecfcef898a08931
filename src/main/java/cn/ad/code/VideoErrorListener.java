package cn.ad.code;

import android.media.MediaPlayer;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoController owner;
    public VideoErrorListener(VideoController control) {
        owner = control;
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.state = 1;
        if (owner.listener != null) {
            owner.listener.onVideoError(what, extra);
        }
        return true;
    }
}
