package cn.ad.code;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.jd.ad.sdk.nativead.JADNative;

/**
 *
 * 播放器模块
 *
 */
public class VideoPlayer {

    //------------------------------[播放器]------------------------------
    public MediaPlayer mediaPlayer;

    //------------------------------[数据源]------------------------------
    public String videoUrl;

    //------------------------------[播放状态]------------------------------
    public boolean isPrepared = false;
    public boolean attached;
    public PlaybackState state = PlaybackState.NONE;


    //------------------------------[播放相关配置]------------------------------
    public VideoPlayerCallback playerListener;
    public ViewGroupRef hostHolder;
    public int positionMs;
    public int durationMs;
    public TextureView textureView;

    public SurfaceTexture surfaceTexture;

    //------------------------------[变量]------------------------------
    public final Handler handler = new PlaybackHandler(this, Looper.getMainLooper());
    public ImageLoadListener timerListener = new PlaybackTimerListener(this);
    public Surface surface;
    public JADNative nativeAd;

    public void pause() {
        try {
            handler.removeMessages(MSG_UPDATE_UI);
            if(this.state.rank > 2 && this.state != PlaybackState.PAUSE && mediaPlayer != null) {
                PlaybackState oldState = this.state;
                this.state = PlaybackState.PAUSE;
                mediaPlayer.pause();
                if(oldState == PlaybackState.PLAYING){
                    if(this.playerListener != null){
                        this.playerListener.onVideoPrepared(mediaPlayer);
                    }
                }

                // 暂停
                try {
                    if (nativeAd != null) nativeAd.getJADVideoReporter().reportVideoPause(getPositionSeconds());
                } catch (Throwable e) {
                    // ignore
                }
                String message = "pause duration:" + getPositionSeconds();
            }
        } catch (Exception e) {
        }
    }


    public void resume() {
        try {
            if(this.state.rank >= 2 && this.state != PlaybackState.PLAYING) {
                PlaybackState oldState = this.state;

                if(mediaPlayer != null) {
                    this.state = PlaybackState.PLAYING;

                    handler.removeMessages(MSG_UPDATE_UI);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_UI,400);
                    mediaPlayer.start();
                    if(oldState != PlaybackState.PAUSE && oldState != PlaybackState.STOP) {
                        /*** 播放 */
                        if(this.playerListener != null){
                            this.playerListener.onVideoPause(mediaPlayer);
                        }

                        try {
                            if (nativeAd != null) nativeAd.getJADVideoReporter().reportVideoWillStart();
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                    if(oldState == PlaybackState.PAUSE) {
                        /*** resume */
                        if(this.playerListener != null){
                            this.playerListener.onVideoResume(mediaPlayer);
                        }
                        try {
                            if (nativeAd != null) nativeAd.getJADVideoReporter().reportVideoResume(getPositionSeconds());
                        } catch (Throwable e) {
                            // ignore
                        }
                        String message = "resume duration:" + getPositionSeconds();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public final float getPositionSeconds(){
        return positionMs / 1000.0f;
    }

    private static final int MSG_UPDATE_UI = 1;

    public static boolean isHostActivityInvalid(VideoPlayer player) {
        return player.hostHolder != null && player.hostHolder.getViewGroup() != null ? ActivityTracker.isActivityInvalid((Activity)player.hostHolder.getViewGroup()) : false;
    }

    public final MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    public final MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    public final MediaPlayer.OnErrorListener errorListener = new VideoErrorHandler(this);

    public static boolean isAttached(VideoPlayer player) {
        return player.attached;
    }

    public static boolean setAttached(VideoPlayer player, boolean attached) {
        return player.attached = attached;
    }

    public static boolean setPrepared(VideoPlayer player, boolean prepared) {
        return player.isPrepared = prepared;
    }
    public boolean isComplete() {
        return this.state == PlaybackState.COMPLETE;
    }
}
