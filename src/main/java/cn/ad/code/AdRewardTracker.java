package cn.ad.code;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdRewardTracker extends FrameLayout {
    public final AdViewBase3 owner;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView titleText;
    public int backgroundColor = 0x66000000;
    public boolean useAltRightIcon;
    public boolean muted;

    public AdRewardTracker(AdViewBase3 owner) {
        super(owner.context);
        this.owner = owner;
        // Adds itself during construction to the owner's ad view, at full width and wrap-content
        // height.
        owner.holder.adView.addView(this, new RelativeLayout.LayoutParams(-1, -2));
        post(new SplashLayoutTask(this, this));
    }

    public void onStateChanged(int visibility) {
        if (leftIcon != null) {
            leftIcon.setVisibility(visibility);
        }
    }

    public void updateVisibility(int visibility) {
        if (titleText != null) {
            titleText.setVisibility(visibility);
        }
        if (rightIcon != null) {
            rightIcon.setVisibility(visibility);
        }
    }

    public void onProgress(long current, long total) {
        if (titleText != null && total > 0 && current <= total) {
            updateVisibility(View.VISIBLE);
            // Seconds left are rounded up: total 5000 and current 1200 leave 3800 ms, shown as 4.
            // The update is skipped when total is 0 or current is past total.
            titleText.setText(String.valueOf((total - current + 999) / 1000));
        }
    }

    public void onSkip() {
        onStateChanged(View.VISIBLE);
    }

    public void onUnmute() {
        onStateChanged(View.VISIBLE);
        updateVisibility(View.INVISIBLE);
    }

    public void toggleVoice() {
        muted = !muted;
        owner.setVoiceEnabled(!muted);
        // rightIcon must already exist. When muted it is shown at half opacity.
        rightIcon.setAlpha(muted ? 0.5f : 1f);
    }
}
