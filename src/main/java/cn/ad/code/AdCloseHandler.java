package cn.ad.code;

import android.app.Activity;
import android.media.MediaPlayer;

public class AdCloseHandler extends VideoControlCallback {
    public final Activity activity;
    public final RewardVideoDelegate adController;

    public AdCloseHandler(RewardVideoDelegate adController, Activity activity) {
        super();
        this.adController = adController;
        this.activity = activity;
    }

    @Override
    public void setAudioEnabled(boolean v) {
        AdEventTracker session = adController.tracker;
        if (session != null) {
            if (v) {
                session.reportVideoUnmute();
            } else {
                session.reportVideoMute();
            }
        }

        VideoController videoController = adController.controller;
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
        RewardVideoDelegate controller = adController;

        RewardListener rewardListener = AdUtils.getRewardListener(controller.adKey);
        if (rewardListener != null) {
            rewardListener.onAdClosed();
        }
        AdEventTracker session = controller.tracker;
        if (session != null) {
            session.reportClose();
        }

        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
