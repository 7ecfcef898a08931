package cn.ad.code;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RewardVideoDelegate implements ActivityLifecycle, View.OnClickListener {
    public static final long PREPARE_TIMEOUT_MS = 15000L;

    public Activity activity;
    public String adKey;
    public AdData adData;
    public AdEventTracker tracker;
    public VideoController controller;
    public MediaPlayer mediaPlayer;
    public VideoHandler handler;
    public AdCloseHandler closeHandler;
    public FrameLayout contentView;
    public VideoViewCallback videoView;
    public ImageView coverView;
    public ProgressBar progressBar;
    public TextView clickView;
    public TextView muteView;
    public TextView closeView;
    public boolean muted;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle bundle, Intent intent) {
    }

    @Override
    public void onAfterCreate(Bundle bundle, Intent intent) {
        adKey = intent != null ? intent.getStringExtra(ConfigKeys3.ENCODED_VALUE_10) : null;
        adData = AdUtils.get(adKey, AdData.class);
        RewardListener listener = AdUtils.getRewardListener(adKey);
        if (activity == null || adData == null || adData.recordInfo == null || TextUtils.isEmpty(adData.recordInfo.url)) {
            if (listener != null) {
                listener.onError(1, AdErrorCode.REWARD_VIDEO_DATA_ERROR.code, AdErrorCode.REWARD_VIDEO_DATA_ERROR.message);
            }
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tracker = new AdEventTracker(adData, new AdAreaInfo());
        handler = new VideoHandler(this, Looper.getMainLooper());
        closeHandler = new AdCloseHandler(this, activity);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        contentView = new FrameLayout(activity);
        contentView.setOnClickListener(this);
        TextureView textureView = new TextureView(activity);
        contentView.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(contentView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        videoView = new VideoViewCallback(activity);
        coverView = videoView.coverView;
        progressBar = videoView.loadingView;
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        clickView = addButton(root, StatusText.getDetailText(), Gravity.BOTTOM | Gravity.RIGHT);
        muteView = addButton(root, StringDecryptor.PLACEHOLDER, Gravity.TOP | Gravity.RIGHT);
        closeView = addButton(root, StringDecryptor.PLACEHOLDER, Gravity.TOP | Gravity.LEFT);
        closeView.setVisibility(View.GONE);
        activity.setContentView(root);
        if (!TextUtils.isEmpty(adData.recordInfo.name)) {
            AdStatInfo cover = new AdStatInfo();
            cover.url = adData.recordInfo.name;
            cover.loadInto(coverView);
        }
        controller = new VideoController();
        controller.listener = new PlayerListener(this);
        controller.prepare(textureView, adData.recordInfo.url);
        handler.sendEmptyMessageDelayed(2, PREPARE_TIMEOUT_MS);
        if (listener != null) {
            listener.onAdShow();
        }
        tracker.reportImpression();
    }

    public final TextView addButton(FrameLayout root, String text, int gravity) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#80000000"));
        int padding = AdSdkUtils.dp2px(activity, 8);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, gravity);
        params.setMargins(padding * 2, padding * 4, padding * 2, padding * 4);
        button.setOnClickListener(this);
        root.addView(button, params);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == closeView) {
            closeHandler.closeAd();
        } else if (view == muteView) {
            muted = !muted;
            if (controller != null) {
                controller.muted = muted;
            }
            closeHandler.setAudioEnabled(!muted);
        } else {
            RewardListener listener = AdUtils.getRewardListener(adKey);
            if (listener != null) {
                listener.onAdClicked();
            }
            if (tracker != null) {
                tracker.reportClick();
            }
        }
    }

    public void startPlay() {
        if (controller != null) {
            controller.start();
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    public void stopPlay() {
        if (controller != null) {
            controller.listener = null;
            controller.release();
            controller = null;
        }
        mediaPlayer = null;
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    public void updateProgress() {
        if (controller != null && controller.isPlaying() && mediaPlayer != null && videoView != null) {
            videoView.onProgress(mediaPlayer.getCurrentPosition(), controller.duration);
        }
    }

    public static void handleError(RewardVideoDelegate delegate, int what, int extra) {
        delegate.handler.removeCallbacksAndMessages(null);
        if (delegate.tracker != null) {
            delegate.tracker.reportVideoPlayError();
        }
        delegate.stopPlay();
        RewardListener listener = AdUtils.getRewardListener(delegate.adKey);
        if (listener != null) {
            AdErrorCode error = AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR;
            listener.onError(1, error.code, what + ":" + extra + ":" + error.message);
        }
    }

    public static void resizeToVideo(RewardVideoDelegate delegate, MediaPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || delegate.contentView == null) {
            return;
        }
        int width = DeviceUtils2.getScreenWidth(delegate.activity);
        int height = DeviceUtils2.getScreenHeight(delegate.activity);
        float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) delegate.contentView.getLayoutParams();
        params.width = (int) (videoWidth * scale);
        params.height = (int) (videoHeight * scale);
        params.gravity = Gravity.CENTER;
        delegate.contentView.setLayoutParams(params);
    }

    @Override
    public boolean onBackPressed() {
        if (controller == null && closeHandler != null) {
            closeHandler.closeAd();
        }
        return true;
    }

    @Override
    public void onResume() {
        if (controller != null && controller.isPaused()) {
            startPlay();
        }
    }

    @Override
    public void onPause() {
        if (controller != null) {
            controller.pause();
            handler.removeMessages(1);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
