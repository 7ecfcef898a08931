package cn.ad.code;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public class AdOverlayView extends AdViewBase3 {

    public SkipCountdownView skipButton;
    public ImageOverlayAd bottomView;
    public PrefetchRewardView cancelView;
    public AdRewardTracker adListener;
    public boolean skipEnabled;

    public AdOverlayView(Context context, AdData adData, FullScreenAdController adController) {
        super(context, adData, adController);
        skipEnabled = AdUtils.isTypeEnabled(4, adData);
    }

    @Override
    public void onVideoStateChanged(boolean isReplayScene, RelativeLayout parent) {
        int width = parent.getWidth();

        int blackDuration;
        if (!AdUtils.isCountdownAllowed(adData)) {
            blackDuration = 5;
        } else {
            blackDuration = 30;
            ClickState ck = adData.clickState;
            if (ck != null) {
                blackDuration = ck.duration;
            }
            if (blackDuration <= 0) blackDuration = 30;
        }

        skipButton = new SkipCountdownView(context, blackDuration,
                "\u70b9\u5e7f\u544a,\u53ef\u83b7\u5f97\u5956\u52b1 | \u8df3\u8fc7",
                "\u70b9\u5e7f\u544a,\u53ef\u83b7\u5f97\u5956\u52b1 | \u8df3\u8fc7");
        skipButton.setOnSkipListener(new SkipClickListener(this));

        int bottomMargin;
        if (DeviceUtils2.isLargeScreen(this.context)) {
            bottomMargin = AdSdkUtils.dp2px(this.context, 32);
        } else {
            bottomMargin = AdSdkUtils.dp2px(this.context, 16);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = bottomMargin;
        params.leftMargin = AdSdkUtils.dp2px(this.context, 10); // 左边距
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parent.addView(skipButton, params);
        // restart the countdown ticks
        if (skipButton.timer != null) {
            skipButton.timer.handler.removeCallbacksAndMessages(null);
            skipButton.timer.handler.sendEmptyMessage(0);
        }

        String title = AdUtils.getTitle(adData);
        String subtitle = AdUtils.getDescription(adData);
        String iconUrl = AdUtils.getIconUrl(adData);
        boolean skipEnabled = this.skipEnabled;
        String buttonText = AdUtils.getButtonText(0, null, skipEnabled);
        bottomView = new ImageOverlayAd(context, skipEnabled, title, subtitle, iconUrl, buttonText);
        int margin = AdSdkUtils.dp2px(parent.getContext(), 10);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin * 3;
        if (DeviceUtils2.isLargeScreen(this.context)) {
            if (DeviceUtils2.getOrientation(this.context) == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = DeviceUtils2.getScreenWidth(this.context) / 2;
            } else {
                params.width = (int) (DeviceUtils2.getScreenWidth(this.context) / 1.5);
            }
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        parent.addView(bottomView, params);
        addClickView(bottomView.getBottomButton());

        cancelView = new PrefetchRewardView(this.context, skipEnabled);
        cancelView.setOnCancelListener(new OverlayCallback(this));
        addClickView(cancelView);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = AdSdkUtils.dp2px(this.context, 30);
        params.rightMargin = AdSdkUtils.dp2px(this.context, 30);
        if (DeviceUtils2.isLargeScreen(this.context)) {
            if (DeviceUtils2.getOrientation(this.context) == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = DeviceUtils2.getScreenWidth(this.context) / 3;
            } else {
                params.width = DeviceUtils2.getScreenWidth(this.context) / 2;
            }
        }
        parent.addView(cancelView, params);
        cancelView.setVisibility(View.GONE);

        int textSize1 = (int) (width * 0.02f);
        if (DeviceUtils2.isLargeScreen(this.context) && DeviceUtils2.getOrientation(this.context) == Configuration.ORIENTATION_LANDSCAPE) {
            textSize1 /= 2;
        }

        AdInfoView infoView = new AdInfoView(this.context, false);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        AdInfoData info = new AdInfoData(adData);
        info.maxLength = 10;
        info.prefix = null;

        infoView.setLineTextType(1);
        infoView.setData(info);
        infoView.setBackgroundColor(Color.parseColor("#80000000"));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        margin = AdSdkUtils.dp2px(this.context, 45);
        params.leftMargin = margin;
        params.topMargin = margin * 2;
        params.rightMargin = margin;

        parent.addView(infoView, params);
        // 设置内边距
        int padding = AdSdkUtils.dp2px(this.context, 10);
        infoView.setGravity(Gravity.CENTER);
        infoView.setPadding(padding, padding, padding, padding);
        bindClickListeners();
    }

    public final void refreshResultViews(boolean resume) {
        if (getVideoPlayer() != null) {
            getVideoPlayer().setPlayEnabled(true);
        }
        if (skipButton != null) {
            skipButton.resetText();
        }
        PrefetchRewardView rewardView = this.cancelView;
        if (rewardView != null) {
            if (rewardView.actionButton != null) {
                String processText = resume ? "查看详情" : "了解更多立即获取奖励";
                rewardView.actionButton.setText(processText);
                GradientDrawable background = AdSdkUtils.createRoundDrawable(AdSdkUtils.dp2px(rewardView.getContext(),20), resume ?
                        Color.parseColor("#00d096"):
                        Color.parseColor("#0090fa"));
                rewardView.actionButton.setBackground(background);
            }

            if (rewardView.bottomText != null) {
                String s = resume? "关闭广告" : "狠心离开";
                rewardView.bottomText.setText(s);
            }

            if (resume && rewardView.closeView != null) {
                rewardView.closeView.setVisibility(View.GONE);
            }
            rewardView.updateHint(resume);
            if (rewardView.titleText != null) {
                rewardView.titleText.setText(resume ? "看详情获奖励" : "提前拿奖励");
            }
            rewardView.setVisibility(View.VISIBLE);
        }
        adListener.onStateChanged(4);
    }

    @Override
    public boolean isVideoReady() {
        boolean ready = true;
        if (skipButton == null || !skipButton.skipped) {
            refreshResultViews(false);
        } else {
            ready = false;
        }
        return ready;
    }

    @Override
    public void onVideoStart() {
        if (skipButton != null) {
            if (skipButton.timer != null) {
                skipButton.timer.cancel();
            }
        }

        if (bottomView != null) {
            bottomView.callback = null;
            bottomView.listener = null;
            bottomView.handler = null;
        }

        if (cancelView != null) {
            cancelView.cancelListener = null;
        }
    }

    @Override
    public void onVideoPause() {
        tryClose();
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoComplete() {
        if (skipButton != null) {
            skipButton.cancelTimer();
        }
    }

    @Override
    public void onVideoReplay() {
        if (cancelView == null || cancelView.getVisibility() != View.VISIBLE) {
            if (skipButton != null) {
                skipButton.skip();
            }
        }
    }

    @Override
    public void onVideoMute() {
    }

    @Override
    public void onVideoUnmute() {
        if (adListener != null) {
            adListener.onUnmute();
        }
    }

    @Override
    public void onVideoClick() {
    }

    @Override
    public void onVideoSkip() {
        if (adListener != null) {
            adListener.onSkip();
        }
    }

    @Override
    public void onVideoFinish() {
        AdRewardTracker listener = new AdRewardTracker(this);
        adListener = listener;
        listener.useAltRightIcon = !adData.hideProgress;
        addClickView(listener);
    }

    public void onCloseClicked() {
        if (getVideoPlayer() != null) {
            getVideoPlayer().setPlayEnabled(true);
        }
    }

    public final void tryClose() {
        if (cancelView == null || cancelView.getVisibility() != View.VISIBLE) {
            if (skipButton != null) {
                skipButton.skip();
            }
            if (getVideoPlayer() != null) {
                getVideoPlayer().setPlayEnabled(false);
                VideoAdView player = getVideoPlayer();
                VideoController mediaPlayer = player.mediaPlayer;
                if (mediaPlayer == null || !mediaPlayer.isPaused()) {
                    if (player.mediaPlayer != null) {
                        player.mediaPlayer.pause();
                    }
                }
                if (adListener != null) {
                    adListener.onStateChanged(0);
                }
            }
        }
    }

    @Override
    public void onVideoProgress(long c, long m) {
        if (adListener != null) {
            adListener.onProgress(c, m);
        }
    }

    @Override
    public void onVideoError(int error, String errorMsg) {
        if (bottomView != null) {
            String msg = AdUtils.getButtonText(error, errorMsg, skipEnabled);
            bottomView.setButtonText(msg);
        }
    }


}
