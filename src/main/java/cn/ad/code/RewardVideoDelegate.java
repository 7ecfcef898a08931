package cn.ad.code;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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

/**
 * Runs the reward video screen inside a host Activity. It looks up ad data by the key from the
 * intent, builds the view tree, plays through VideoController and reports errors to the reward
 * listener.
 */
public class RewardVideoDelegate extends BaseAdItem implements View.OnClickListener {
    /**
     * Delay between starting prepare and sending message 2 to VideoHandler.
     */
    public static final long PREPARE_TIMEOUT_MS = 15000L;

    public Activity activity;
    public String adKey;
    public AdData adData;
    public AdEventTracker tracker;
    public VideoController controller;
    public MediaPlayer mediaPlayer;
    public VideoHandler handler;
    public AdCloseHandler closeHandler;
    public VideoAdView contentView;
    public VideoViewCallback videoView;
    public View maskView;
    public ImageView coverView;
    public ProgressBar progressBar;
    public AdInfo clickView;
    public FullScreenAdController screen;
    public AdClickHandler clickHandler;
    public FrameLayout root;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle bundle, Intent intent) {
    }

    @Override
    public void onAfterCreate(Bundle bundle, Intent intent) {
        // Every later lookup uses this key. A missing extra gives a null key.
        adKey = intent != null ? intent.getStringExtra(ConfigKeys3.ENCODED_VALUE_10) : null;
        adData = AdUtils.get(adKey, AdData.class);
        clickView = AdUtils.get(adKey, AdInfo.class);
        RewardListener listener = AdUtils.getRewardListener(adKey);
        // Any missing piece reports REWARD_VIDEO_DATA_ERROR and finishes the activity before any
        // view is built.
        if (activity == null || adData == null || clickView == null || adData.recordInfo == null || TextUtils.isEmpty(adData.recordInfo.url)) {
            if (listener != null) {
                listener.onError(1, AdErrorCode.REWARD_VIDEO_DATA_ERROR.code, AdErrorCode.REWARD_VIDEO_DATA_ERROR.message);
            }
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Fullscreen, with the screen kept on during playback.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler = new VideoHandler(this, Looper.getMainLooper());
        closeHandler = new AdCloseHandler(this, activity);
        root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        contentView = new VideoAdView(activity);
        TextureView textureView = new TextureView(activity);
        contentView.textureView = textureView;
        // The TextureView fills contentView. contentView starts full size and centered, and
        // resizeToVideo later shrinks it.
        contentView.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(contentView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        videoView = new VideoViewCallback(activity);
        maskView = videoView;
        coverView = videoView.coverView;
        progressBar = videoView.loadingView;
        // Added after contentView so the cover and loading views draw above the video.
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        FullScreenVideoListener video = AdUtils.get(adKey, FullScreenVideoListener.class);
        // The last argument is true when no FullScreenVideoListener is registered or its owner's
        // loadType is 2.
        screen = new FullScreenAdController(activity, clickView, adData, listener, contentView, closeHandler, video == null || video.owner.loadType == 2);
        screen.loadingProgress = progressBar;
        // The cast requires screen.adCallback to be a NativeAdController.
        tracker = ((NativeAdController) screen.adCallback).adPlayer;
        contentView.setOnClickListener(new ViewClickHandler(screen));
        clickHandler = new AdClickHandler(adData);
        clickHandler.setActivity(activity);
        clickHandler.setAdListener(tracker);
        clickHandler.setClickListener(new AdClickListener3(this));
        // Cover clicks reach clickHandler through onClick.
        coverView.setOnClickListener(this);
        activity.setContentView(root);
        // The cover loads only when a name URL exists, and null bitmaps are ignored.
        if (!TextUtils.isEmpty(adData.recordInfo.name)) {
            final BitmapLayoutAdjuster adjuster = new BitmapLayoutAdjuster(this, activity);
            AdStatInfo cover = new AdStatInfo();
            cover.url = adData.recordInfo.name;
            cover.listener = new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        adjuster.onBitmapLoaded(bitmap);
                    }
                }
            };
            cover.loadInto(coverView);
        }
        controller = new VideoController();
        contentView.mediaPlayer = controller;
        controller.listener = new PlayerListener(this);
        controller.prepare(textureView, adData.recordInfo.url);
        // Message 2 is queued only after prepare has started.
        handler.sendEmptyMessageDelayed(2, PREPARE_TIMEOUT_MS);
    }

    @Override
    public void onClick(View view) {
        clickHandler.onClick(view);
    }

    /**
     * screen.onVideoPrepared runs only on the first start; resumes skip it.
     */
    public void startPlay() {
        if (controller != null) {
            if (!contentView.prepared) {
                contentView.prepared = true;
                screen.onVideoPrepared(root);
            }
            controller.start();
            // Removing message 1 first keeps a single progress loop queued.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The listener is detached before release, so the released controller sends no callbacks.
     * Repeat calls skip the release but still reset the views and call onVideoEnd.
     */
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
        if (screen != null) {
            screen.onVideoEnd();
        }
    }

    /**
     * Reports position and duration to both the view and adProvider, but only while playing.
     */
    public void updateProgress() {
        if (controller != null && controller.isPlaying() && mediaPlayer != null && videoView != null) {
            videoView.onProgress(mediaPlayer.getCurrentPosition(), controller.duration);
            screen.adProvider.onVideoProgress(mediaPlayer.getCurrentPosition(), controller.duration);
        }
    }

    /**
     * All handler messages are cleared first, so no progress update or message 2 runs after an
     * error. With what 1 and extra -1004 the text is "1:-1004:" followed by the error message.
     */
    public static void handleError(RewardVideoDelegate delegate, int what, int extra) {
        delegate.handler.removeCallbacksAndMessages(null);
        if (delegate.tracker != null) {
            delegate.tracker.reportVideoPlayError();
        }
        delegate.stopPlay();
        RewardListener listener = AdUtils.getRewardListener(delegate.adKey);
        AdErrorCode error = AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR;
        if (listener != null) {
            listener.onError(1, error.code, what + ":" + extra + ":" + error.message);
        }
        delegate.screen.adProvider.onVideoError(what, error.message);
    }

    /**
     * Fits the video inside the screen and keeps its aspect ratio. For a 1080x1920 screen and a
     * 1280x720 video, scale = min(0.84375, 2.667), giving 1080x607. Unknown sizes (0 or less)
     * leave the layout unchanged.
     */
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

    /**
     * Back closes the ad only when there is no controller, the video isn't prepared, or adProvider
     * says it isn't ready. Back is always consumed, so it never finishes the activity directly.
     */
    @Override
    public boolean onBackPressed() {
        if (screen != null && (controller == null || !contentView.prepared || !screen.adProvider.isVideoReady())) {
            screen.closeAd();
        }
        return true;
    }

    /**
     * Playback restarts only if the controller reports paused.
     */
    @Override
    public void onResume() {
        if (screen != null) {
            screen.onResume();
        }
        if (controller != null && controller.isPaused()) {
            startPlay();
        }
    }

    /**
     * Pausing also stops the message 1 progress loop; startPlay queues it again.
     */
    @Override
    public void onPause() {
        if (controller != null) {
            controller.pause();
            handler.removeMessages(1);
        }
    }

    /**
     * Handler messages are cleared before the controller is released, so no queued work reaches it
     * afterwards.
     */
    @Override
    public void onDestroy() {
        if (screen != null) {
            screen.release();
        }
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
