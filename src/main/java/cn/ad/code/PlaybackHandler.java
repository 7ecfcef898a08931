package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlaybackHandler extends Handler {
    public final VideoPlayer player;

    public PlaybackHandler(VideoPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    /**
     * Message 1 samples the position every 400 ms while PLAYING with a live player. In any other
     * state no message is re-queued, which ends the loop.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && player.state == PlaybackState.PLAYING && player.mediaPlayer != null) {
            try {
                // getCurrentPosition can throw in a bad player state. The last position is then
                // kept.
                player.positionMs = player.mediaPlayer.getCurrentPosition();
            } catch (Exception ignored) {
            }
            sendEmptyMessageDelayed(1, 400L);
        }
    }
}
