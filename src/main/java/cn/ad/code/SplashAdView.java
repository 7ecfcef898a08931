package cn.ad.code;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Splash view that plays an ad in a full-size FrameLayout. It closes itself when rendering fails,
 * when the countdown ends, or when the skip view is clicked.
 */
public class SplashAdView extends AdViewBase {
    /**
     * Shared by all instances: it is 1 after a successful render and 2 once any instance is
     * dismissed.
     */
    public static int splashState;
    public final int countdown;
    public FrameLayout mediaView;
    public SkipCountdownView2 adView;
    public CountdownTimer2 timer;

    public SplashAdView(Context context, AdData data, int countdown) {
        super(context, null, null);
        this.slotConfig = data;
        this.countdown = countdown;
    }

    public SplashInteractionListener getSplashViewInteractionListener() {
        return (SplashInteractionListener) viewInteractionListener;
    }

    @Override
    public void setViewInteractionListener(AdViewListener2 listener) {
        super.setViewInteractionListener(listener);
        mediaView = new FrameLayout(context);
        // -1 is MATCH_PARENT in both directions.
        addView(mediaView, new FrameLayout.LayoutParams(-1, -1));
        clickViews = new ArrayList();
        clickViews.add(mediaView);
        mediaView.setOnClickListener(new ActionClickListener(new SplashClickListener(this, slotConfig, 0)));
        controller = new AdViewController(context);
        controller.adSlot = slotConfig;
        controller.muted = true;
        controller.adListener = new CallbackAdapter(this);
        controller.container = mediaView;
        // Rendering starts here, muted, once the listener and container are set.
        controller.render(false);
    }

    @Override
    public void handleResult(boolean success) {
        super.handleResult(success);
        if (!success) {
            // A failed render closes the view at once and skips exposure reporting.
            dismiss();
            return;
        }
        splashState = 1;
        post(new StatusBarAdPlacer(this, this, context));
        // The timer exists only after a successful render, so a failed ad never counts down.
        timer = new CountdownTimer2(countdown, 1000L, this);
        timer.handler.sendEmptyMessage(0);
        notifyExpose();
    }

    public SkipCountdownView2 createAdView(Context context) {
        SkipCountdownView2 view = new SkipCountdownView2(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the skip view reports a finished countdown before dismissing.
                SplashInteractionListener listener = getSplashViewInteractionListener();
                if (listener != null) {
                    listener.onCountdownFinish();
                }
                dismiss();
            }
        });
        return view;
    }

    public void handleCountdownEnd() {
        dismiss();
    }

    /**
     * dismiss may run more than once, or before any timer exists. The null check covers both
     * cases.
     */
    public void dismiss() {
        splashState = 2;
        if (timer != null) {
            timer.cancel();
        }
        destroy();
    }
}
