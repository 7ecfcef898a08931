package cn.ad.code;

import android.app.Activity;
import android.media.MediaPlayer;

public class AdCloseHandler extends VideoControlCallback {
    public final Activity activity;
    public final RewardVideoController adController;

    public AdCloseHandler(RewardVideoController adController, Activity activity) {
        super();
        this.adController = adController;
        this.activity = activity;
    }

    @Override
    public void setAudioEnabled(boolean v) {
        VideoAdSession session = adController.session;
        if (session != null) {
            if (v) {
                if (session.reporter != null) {
                    session.reporter.reportVideoUnmute();
                }
            } else if (session.reporter != null) {
                session.reporter.reportVideoMute();
            }
        }

        VideoController videoController = adController.videoController;
        if (videoController != null) {
            if (v) {
                MediaPlayer mediaPlayer = videoController.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0F, 1.0F);
                }
            } else {
                MediaPlayer mediaPlayer = videoController.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0.0F, 0.0F);
                }
            }
        }

    }

    @Override
    public void closeAd() {
        RewardVideoController controller = adController;

        RewardListener rewardListener = AdUtils.getRewardListener(controller.adKey);
        if (rewardListener != null) {
            rewardListener.onAdClosed();
        }
        VideoAdSession session = controller.session;
        if (session != null && session.reporter != null) {
            session.reporter.reportClose();
        }

        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
