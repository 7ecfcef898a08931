package cn.ad.code;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

/**
 * Self-rendered ad shown as a SplashAdView with a 5 second countdown. Ad data arrives through
 * AdLoader into onSuccess or onFailure.
 */
public abstract class ViewAdBase extends AdControllerBase implements ResultCallback, SplashInteractionListener, AdActionListener {
    public final AdLoader loader;
    public AdData adData;
    public AdEventTracker tracker;
    public AdClickHandler clickHandler;
    public SplashAdView splashView;
    public boolean shown;

    public ViewAdBase(Context context, AdInfo adInfo, AdContract slot, AdResultListener callback) {
        super(context, adInfo, slot, callback);
        this.loader = new AdLoader(context, adInfo);
    }

    @Override
    public void loadAd() {
        loader.loadAd(this);
    }

    /**
     * A null or empty result is routed to onFailure with code -1. Only the first item is used. The
     * tracker, click handler and price are all set before the callback hears of the load.
     */
    @Override
    public void onSuccess(List list) {
        if (list == null || list.isEmpty()) {
            onFailure(-1, "ad empty");
            return;
        }
        adData = (AdData) list.get(0);
        tracker = new AdEventTracker(adData, new AdAreaInfo());
        clickHandler = new AdClickHandler(adData);
        clickHandler.setAdListener(tracker);
        setAdjustedPrice(adData.ecpm);
        if (callback != null) {
            ((AdResultListener) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Failures are always reported with type 1.
        if (callback != null) {
            callback.onError(1, code, message);
        }
    }

    @Override
    public Object getAdObject() {
        return adData;
    }

    @Override
    public View createView() {
        return splashView;
    }

    /**
     * Uses the parent container when one is set, otherwise the ad view.
     */
    public ViewGroup getShowTarget() {
        ViewGroup target = getParentContainer();
        return target != null ? target : getAdView();
    }

    /**
     * Needs a prior successful load for adData. The splash fills the target; its load listener is
     * attached before it is added and the interaction listener after.
     */
    public void doShow() {
        ViewGroup target = getShowTarget();
        splashView = new SplashAdView(target.getContext(), adData, 5);
        splashView.setViewLoadListener(this);
        target.addView(splashView, new FrameLayout.LayoutParams(-1, -1));
        splashView.setViewInteractionListener(this);
    }

    /**
     * Only a failed state change dismisses the ad.
     */
    @Override
    public void onStateChanged(boolean success) {
        if (!success && callback != null) {
            ((AdResultListener) callback).onAdDismiss();
        }
    }

    /**
     * The impression is reported before onAdShow and onAdExposure, in that order.
     */
    @Override
    public void onExpose(AdViewBase adView, List list) {
        if (tracker != null) {
            tracker.reportImpression();
        }
        if (callback != null) {
            ((AdResultListener) callback).onAdShow();
            ((AdResultListener) callback).onAdExposure();
        }
    }

    @Override
    public void onClick() {
        if (clickHandler != null) {
            clickHandler.setActivity(AdViewUtils.getActivityFromView(splashView));
            clickHandler.onClick(splashView);
        }
        if (callback != null) {
            ((AdResultListener) callback).onAdClicked();
        }
    }

    @Override
    public void onCountdownTick(int seconds, long millis) {
        if (callback != null) {
            ((AdResultListener) callback).onADTick(millis);
        }
    }

    /**
     * Running out the countdown is reported as a skip followed by a dismiss.
     */
    @Override
    public void onCountdownFinish() {
        if (callback != null) {
            ((AdResultListener) callback).onAdSkip();
            ((AdResultListener) callback).onAdDismiss();
        }
    }

    /**
     * Bidding notices are dropped until a load succeeds, because the tracker only exists after
     * that.
     */
    @Override
    public void reportBiddingSuccess(Map map) {
        if (tracker != null) {
            tracker.reportWinNotice(map);
        }
    }

    @Override
    public void reportBiddingFail(Map map) {
        if (tracker != null) {
            tracker.reportLossNotice(map);
        }
    }
}
