package cn.ad.code;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Stacks a full-size cover, a centered loading spinner and a 3 dp progress bar along the bottom.
 * Views added later draw on top.
 */
public class VideoViewCallback extends FrameLayout {
    public final ProgressBarView progressView;
    public final ProgressBar loadingView;
    public final ImageView coverView;
    public ImageView previewImage;

    public VideoViewCallback(Context context) {
        super(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = new ProgressBarView(context, null);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, AdSdkUtils.dp2px(context, 3), Gravity.BOTTOM));
    }

    public void setPlayPosition(int percent) {
        progressView.setProgress(percent);
    }

    public void setBufferPosition(int percent) {
        progressView.setSecondaryProgress(percent);
    }

    public void reset() {
        setPlayPosition(0);
        setBufferPosition(0);
    }

    /**
     * Hides the spinner and the cover; reset does not bring them back.
     */
    public void onPrepared() {
        loadingView.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Ignores updates without a positive duration. For example, 30000 of 120000 ms sets 25.
     */
    public void onProgress(long position, long duration) {
        if (duration > 0) {
            setPlayPosition((int) (position * 100 / duration));
        }
    }

    /**
     * Forces the bar to 100 and shows the cover again.
     */
    public void onComplete() {
        setPlayPosition(100);
        coverView.setVisibility(View.VISIBLE);
    }
}
