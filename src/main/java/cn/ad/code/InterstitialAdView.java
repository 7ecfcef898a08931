/*
 * Lays out a video ad's overlay and reacts to player events. onVideoStateChanged adds a skip
 * countdown, a bottom action panel and an info box to the given panel, then starts the countdown.
 * onVideoStart stops that countdown and releases the panel's callbacks. The reward tracker is
 * created only in onVideoFinish, so the skip, unmute, progress and pause forwarding to it does
 * nothing before then.
 */
package cn.ad.code;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

public class InterstitialAdView extends AdViewBase3 {

    /**
     * Null until onVideoFinish creates it.
     */
    public AdRewardTracker adImpl;

    public InterstitialAdView(Context context, AdData data, FullScreenAdController controller) {
        super(context, data, controller);
        // Sets the bottom panel's mode and also the mode used when onVideoError picks button text.
        showCountdown = AdUtils.isTypeEnabled(4, data);
    }

    public boolean showCountdown;

    public SkipCountdownView skipButton;
    public ImageOverlayAd bottomButton;

    @Override
    public void onVideoStateChanged(boolean showAd, RelativeLayout panel) {
        // A panel that has not been measured yet reports width 0, which later makes the info text
        // size 0.
        int size = panel.getWidth();
        int skipTime = 30;
        ClickState state = adData.clickState;
        if (state != null) {
            skipTime = state.skipSeconds;
        }

        // Falls back to 30 seconds when the click state is missing or gives zero or a negative
        // count.
        if (skipTime <= 0) {
            skipTime = 30;
        }
        skipButton = new SkipCountdownView(context, skipTime, "可获得奖励 | 跳过", "恭喜获得奖励 | 跳过");
        skipButton.setOnSkipListener(new SkipClickListener(this));
        // Large screens get a 32dp top inset; others get 16dp.
        int topMargin = DeviceUtils2.isLargeScreen(context) ? AdSdkUtils.dp2px(context, 32) : AdSdkUtils.dp2px(context, 16);
        // 添加跳过组件
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        skipParams.topMargin = topMargin;
        skipParams.leftMargin = AdSdkUtils.dp2px(context, 10);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        panel.addView(skipButton, skipParams);

        // 启动跳过组件
        CountdownTimer timer = skipButton.timer;
        if (timer != null) {
            // Pending messages are cleared before message 0 is posted, so only one start message
            // is queued.
            timer.handler.removeCallbacksAndMessages(null);
            timer.handler.sendEmptyMessage(0);
        }
        String title = AdUtils.getTitle(adData);
        String subTitle = AdUtils.getDescription(adData);
        String bottomText = AdUtils.getIconUrl(adData);
        bottomButton = new ImageOverlayAd(context, showCountdown, title, subTitle, bottomText, AdUtils.getButtonText(0, null ,showCountdown)
        );

        int margin = AdSdkUtils.dp2px(panel.getContext(), 10);
        RelativeLayout.LayoutParams bottomButtonParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        bottomButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomButtonParams.leftMargin = margin;
        bottomButtonParams.rightMargin = margin;
        bottomButtonParams.bottomMargin = margin * 3;
        // On large screens the panel is narrowed and centered: half the screen width in landscape
        // and two thirds in portrait, so 1200px gives 600 or 800.
        if (DeviceUtils2.isLargeScreen(context)) {
            if (DeviceUtils2.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                bottomButtonParams.width = DeviceUtils2.getScreenWidth(context) / 2;
            } else {
                bottomButtonParams.width = (int) (DeviceUtils2.getScreenWidth(context) / 1.5);
            }
            bottomButtonParams.height = LayoutParams.WRAP_CONTENT;
            bottomButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        panel.addView(bottomButton, bottomButtonParams);
        // Registers the panel's button, not the whole panel, as a click area before
        // bindClickListeners runs.
        this.addClickView(bottomButton.getBottomButton());

        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        infoParams.leftMargin = AdSdkUtils.dp2px(context, 30);
        infoParams.rightMargin = AdSdkUtils.dp2px(context, 30);
        // The text size is 2% of the panel width in pixels and is halved on large landscape
        // screens, so 1080 gives 21 and then 10.
        int baseSize = (int) ((float) size * 0.02f);
        int textSize = baseSize;
        if (DeviceUtils2.isLargeScreen(context)) {
            if (DeviceUtils2.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                textSize = baseSize / 2;
            }
        }
        AdInfoView infoView = new AdInfoView(context, false);

        infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        AdInfoData data = new AdInfoData(this.adData);
        data.maxLength = 10;
        data.prefix = null;
        infoView.setLineTextType(1);
        infoView.setData(data);
        // Translucent black backdrop behind the info text.
        infoView.setBackgroundColor(Color.parseColor("#48000000"));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int horizontalPadding = AdSdkUtils.dp2px(context, 45);
        layoutParams.leftMargin = horizontalPadding;
        // The side margins are 45dp and the top margin is twice that, 90dp.
        layoutParams.topMargin = horizontalPadding * 2;
        layoutParams.rightMargin = horizontalPadding;
        panel.addView(infoView, layoutParams);
        int padding = AdSdkUtils.dp2px(context,10);
        infoView.setGravity(Gravity.CENTER);
        infoView.setPadding(padding, padding, padding, padding);
        bindClickListeners();
    }

    @Override
    public void onVideoError(int type, String msg) {
        if (bottomButton != null) {
            // The error type and message choose the replacement label, in the mode set by
            // showCountdown.
            String buttonText = AdUtils.getButtonText(type, msg, showCountdown);
            bottomButton.setButtonText(buttonText);
        }
    }

    @Override
    public void onVideoStart() {
        if (skipButton != null) {
            CountdownTimer timer = skipButton.timer;
            if (timer != null) {
                // Once playback starts the countdown is no longer needed, so it is cancelled and
                // the panel's references are released.
                timer.cancel();
            }
        }
        ImageOverlayAd overlay = bottomButton;
        if (overlay != null) {
            overlay.listener = null;
            overlay.content = null;
            overlay.callback = null;
        }
    }

    @Override
    public void onVideoFinish() {
        AdRewardTracker tracker = new AdRewardTracker(this);
        adImpl = tracker;
        // The alternate right icon is used exactly when progress is not hidden.
        tracker.useAltRightIcon = !adData.hideProgress;
        addClickView(tracker);
    }

    @Override
    public boolean isVideoReady() {
        return false;
    }

    @Override
    public void onVideoPause() {
        if (skipButton != null) {
            skipButton.skip();
        }
        if (getVideoPlayer() != null) {
            getVideoPlayer().setPlayEnabled(false);
            VideoAdView player = getVideoPlayer();
            VideoController engine = player.mediaPlayer;
            // Pauses the player only when it is present and not already paused.
            if (engine == null || !engine.isPaused()) {
                VideoController current = player.mediaPlayer;
                if (current != null) {
                    current.pause();
                }
            }
            // State 0 reaches the tracker only when a video player exists and the tracker has been
            // created.
            if (adImpl != null) {
                adImpl.onStateChanged(0);
            }
        }
    }

    @Override
    public void onVideoResume() {}

    @Override
    public void onVideoClick() {}

    @Override
    public void onVideoSkip() {
        if (adImpl != null) {
            adImpl.onSkip();
        }
    }

    @Override
    public void onVideoComplete() {
        if (skipButton != null) {
            // Completion cancels the countdown timer, whereas pause and replay call skip on it.
            skipButton.cancelTimer();
        }
    }

    @Override
    public void onVideoReplay() {
        if (skipButton != null) {
            skipButton.skip();
        }
    }

    @Override
    public void onVideoMute() {}

    @Override
    public void onVideoUnmute() {
        if (adImpl != null) {
            adImpl.onUnmute();
        }
    }

    @Override
    public void onVideoProgress(long curPos, long duration) {
        // Progress reaches the tracker only after onVideoFinish has created it.
        if (adImpl != null) {
            adImpl.onProgress(curPos, duration);
        }
    }
}
