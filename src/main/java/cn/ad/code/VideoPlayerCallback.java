/*
 * Receives video playback events. Prepared, pause, resume and stop carry the MediaPlayer, while
 * start, complete and error do not. onVideoError takes extra before what, the reverse of
 * MediaPlayer's own error listener.
 */
package cn.ad.code;

import android.media.MediaPlayer;

public interface VideoPlayerCallback {

    void onVideoStart();

    void onVideoPrepared(MediaPlayer mediaPlayer);

    void onVideoPause(MediaPlayer mediaPlayer);

    void onVideoResume(MediaPlayer mediaPlayer);

    void onVideoStop(MediaPlayer mediaPlayer);

    void onVideoComplete();

    void onVideoError(int extra, int what);

}
