/*
 * PlayStateListener that forwards pause and resume to an AdViewBase. It sets the player's
 * hasDisplayed flag true before pausing and false before resuming. The listener argument is
 * ignored.
 */
package cn.ad.code;

/**
 * 视频播放状态监听
 */
public class PlaybackStateListener implements PlayStateListener {
    public final AdViewBase player;

    public PlaybackStateListener(NativeInteractionListener listener, AdViewBase player) {
        this.player = player;
    }

    @Override
    public boolean pause() {
        AdViewBase videoView = this.player;
        if (videoView != null) {
            videoView.hasDisplayed = true;
            videoView.onPause();
        }
        return false;
    }

    @Override
    public boolean resume() {
        AdViewBase videoView = this.player;
        if (videoView != null) {
            videoView.hasDisplayed = false;
            videoView.onResume();
        }
        return false;
    }
}
