/*
 * Wraps one feed ad from a CsjFeedAdRequest as an ExpressAdBase, acting as its express render
 * listener and download listener so click, show, render and install events flow back to the
 * request's callbacks. The constructor registers both listeners and sets a dislike callback only
 * if the request already has an activity then. getValue chooses between the mediation show ECPM
 * and the base ECPM according to the request's ecpmMode, while getPrice returns the ecpm fixed at
 * construction. getNativeExpressView tries to bind an activity to the request the first time the
 * view is needed.
 */
package cn.ad.code;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TtFeedAdWrapper extends ExpressAdBase implements MediationExpressRenderListener, TTAppDownloadListener {

    public final CsjFeedAdRequest owner;
    public final TTFeedAd ttFeedAd;
    /**
     * ECPM given at construction; getPrice returns it unchanged while getValue may report a
     * different figure.
     */
    public final double price;
    public ViewGroupRef viewTracker;

    public TtFeedAdWrapper(CsjFeedAdRequest owner, TTFeedAd mTTFeedAd, double ecpm) {
        super();
        this.owner = owner;
        this.ttFeedAd = mTTFeedAd;
        this.price = ecpm;
        ttFeedAd.setExpressRenderListener(this);
        ttFeedAd.setDownloadListener(this);
        setupDislikeCallback();
    }

    @Override
    public int getAdIndex() {
        // Read from the owner at call time, so every wrapper of the same request returns the
        // request's current itemIndex.
        return owner.itemIndex;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public double getValue() {
        // Only ecpmMode 1 consults the mediation manager; any other mode returns the base ECPM at
        // once.
        if (owner.ecpmMode != 1) {
            return getBaseEcpm();
        }

        MediationBaseManager mediationManager = ttFeedAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                String ecpm = showEcpm.getEcpm();
                // The trimmed string is parsed, so " 12.5 " gives 12.5; a blank or missing value
                // falls back to the base ECPM, while a non-numeric one throws
                // NumberFormatException from parseDouble.
                if (ecpm != null && !TextUtils.isEmpty(ecpm.trim())) {
                    return Double.parseDouble(ecpm.trim());
                }
            }
        }

        return getBaseEcpm();
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(ttFeedAd);
    }

    @Override
    public View getNativeExpressView() {
        View adView = ttFeedAd.getAdView();
        // When the request has no activity yet, one is looked up from the ad view; if none is
        // found, ViewClickTask is posted to the view's message queue so it runs later on the UI
        // thread.
        if (owner.getActivity() == null) {
            Activity activity = owner.findActivity(adView);
            if (activity != null) {
                owner.bindActivity(activity);
            } else {
                adView.post(new ViewClickTask(this, adView));
            }
        }
        // Each call replaces the tracker with one for the view just returned.
        viewTracker = new ViewGroupRef(adView);
        return adView;
    }

    public final void setupDislikeCallback() {
        try {
            if (ttFeedAd != null) {
                Activity activity = owner.getActivity();
                // Without an activity at construction time no dislike callback is installed, and
                // this method is not called again here.
                if (activity != null) {
                    ttFeedAd.setDislikeCallback(activity, new DislikeListener(this));
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onAdClick() {
        if (owner.callback != null) {
            // The owner's callback must be a FeedAdCallback, as in every event method below.
            FeedAdCallback callback = (FeedAdCallback) owner.callback;
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onAdShow(this);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean adErr) {
        // Only the wrapper is reported; the rendered view, its size and the flag from the SDK are
        // not passed on.
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderSuccess(this);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int errCode) {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderFail(this, errCode, msg);
        }
    }

    @Override
    public void render() {
        ttFeedAd.render();
    }

    /**
     * Idle, active, paused and failed download states are ignored; only finished and installed
     * reach the owner's downloadListener.
     */
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long total, long current, String filename, String appName) {

    }

    @Override
    public void onDownloadPaused(long total, long current, String filename, String appName) {

    }

    @Override
    public void onDownloadFailed(long total, long current, String filename, String appName) {

    }

    @Override
    public void onDownloadFinished(long total, String filename, String appName) {
        if (owner.downloadListener != null) {
            owner.downloadListener.onDownloadFinished(total, filename, appName);
        }
    }

    @Override
    public void onInstalled(String filename, String appName) {
        if (owner.downloadListener != null) {
            owner.downloadListener.onInstalled(filename, appName);
        }
    }

    @Override
    public void destroy() {
        // Releases only the wrapped feed ad; the tracker and the owner's references are left as
        // they are.
        ttFeedAd.destroy();
    }
}
