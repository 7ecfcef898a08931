package cn.ad.code;

import android.media.MediaPlayer;

public class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final VideoController owner;

    public VideoPreparedListener2(VideoController videoController) {
        owner = videoController;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        owner.state = 2;
        if (mediaPlayer != null){
            owner.duration = mediaPlayer.getDuration();
        }
        if (owner.listener != null) {
            owner.listener.onVideoPrepared(mediaPlayer);
        }
    }
}
