package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInView;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class FeedPortraitVideoView extends FrameLayout {
    public IFeedPortraitListener listener;
    public XAdNativeResponse adData;
    public boolean playing;
    public boolean started;

    public FeedPortraitVideoView(Context context) {
        super(context);
        addView(StandInView.create(context, StandInView.BAIDU, "Baidu video"));
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setFeedPortraitListener(IFeedPortraitListener listener) {
        this.listener = listener;
    }

    public void setAdData(XAdNativeResponse adData) {
        this.adData = adData;
    }

    /**
     * Plays no video; only reports rendering start once attached, unlike the real view.
     */
    public void play() {
        playing = true;
        if (isAttachedToWindow()) {
            start();
        }
    }

    public void resume() {
        if (started) {
            listener.playResume();
        }
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    private void start() {
        if (!started) {
            started = true;
            listener.playRenderingStart();
        }
    }
}
