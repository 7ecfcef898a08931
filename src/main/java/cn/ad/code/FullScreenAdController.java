package cn.ad.code;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Hosts a full-screen ad in an activity. The ad view sits inside a touch-intercepting layout, and
 * the reward flag selects the overlay view or the interstitial view.
 */
public class FullScreenAdController {
    public final Activity activity;
    public final AdData adData;
    public final RelativeLayout adView;
    public final TouchInterceptLayout touchLayout;
    public View loadingProgress;
    public final AdViewController adStateTracker;
    public final AdCallbackHost adCallback;
    public final AdViewBase3 adProvider;
    public final VideoControlCallback closeHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean adShown;
    public boolean adClosedByUser;
    public boolean rewardPending;
    public boolean finishRequested;
    public boolean rewarded;
    public long lastShowTime;
    public long lastResumeTime;

    public FullScreenAdController(Activity activity, AdInfo adInfo, AdData adData, RewardListener listener,
                                  VideoAdView videoView, VideoControlCallback closeHandler, boolean reward) {
        this.activity = activity;
        this.adData = adData;
        this.closeHandler = closeHandler;
        adStateTracker = new AdViewController(activity).setAdSlot(adData);
        adStateTracker.videoView = videoView;
        // Each listener gets its own AdHostHolder over this controller.
        adCallback = new NativeAdController(activity, adInfo, adData, listener, null, new ViewExposureListener(new AdHostHolder(this)), new ErrorCallbackAdapter(new AdHostHolder(this)));
        adView = new RelativeLayout(activity);
        touchLayout = new TouchInterceptLayout(activity);
        touchLayout.addView(adView, new ViewGroup.LayoutParams(-1, -1));
        adProvider = reward ? new AdOverlayView(activity, adData, this) : new InterstitialAdView(activity, adData, this);
    }

    public void onVideoPrepared(ViewGroup root) {
        // The touch layout is attached full size to the root first. The render task then runs
        // synchronously on this thread instead of being posted.
        root.addView(touchLayout, new ViewGroup.LayoutParams(-1, -1));
        adProvider.onVideoFinish();
        new ExpressRenderTask(new AdHostHolder(this)).run();
        ((NativeAdController) adCallback).onVideoPrepared();
    }

    public void onVideoEnd() {
        adShown = true;
        adProvider.onVideoComplete();
        adProvider.onVideoUnmute();
    }

    public void onResume() {
        lastResumeTime = System.currentTimeMillis();
    }

    public void handleAdClick(View view) {
        ((NativeAdController) adCallback).exposureMonitor.onClick(view);
    }

    /**
     * Static entry point for callers that hold only the controller.
     */
    public static void onAdViewClick(FullScreenAdController controller, View view) {
        controller.handleAdClick(view);
    }

    public static void setRewardPending(FullScreenAdController controller, boolean pending) {
        controller.rewardPending = pending;
    }

    public void closeAd() {
        // Makes closing idempotent: release and the close handler run once, however many close
        // events arrive.
        if (!adClosedByUser) {
            adClosedByUser = true;
            release();
            closeHandler.closeAd();
        }
    }

    /**
     * Also marks the ad as shown and drops every pending main-thread callback, so nothing posted
     * earlier fires after release.
     */
    public void release() {
        adShown = true;
        adProvider.onVideoStart();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
