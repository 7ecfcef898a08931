/*
 * View-based ad controller that reports an exposure and a click to the SDK reporter, each at most
 * once per instance, tracked by the exposed and clicked flags. The constructor reads the ad item's
 * extra config and, by its cd type, calls startCountdown either with a fixed one-second delay or
 * with a fifth of the configured cd time. createView returns the view field as assigned elsewhere.
 */
package cn.ad.code;

import android.content.Context;
import android.view.View;

public abstract class AdViewController2 extends AdControllerBase {
    public View view;
    public boolean exposed = false;
    public boolean clicked = false;

    public AdViewController2(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener) {
        super(context, adInfo, contract, listener);
        AdConfig3 config = null;
        if (adItem != null) {
            config = adItem.getExtraInfo();
        }
        if (config != null) {
            int cdType = config.getCd();
            if (cdType == 1) {
                long delayMs = 1000L;
                startCountdown(delayMs);
            } else if (cdType == 2) {
                long cdTime = config.getCdTime();
                // Type 2 only counts down when the configured time is at least 5000 ms: 10000
                // gives a 2000 ms delay, while 4000 skips the countdown.
                if (cdTime >= 5000L) {
                    startCountdown(cdTime / 5L);
                }
            }
        }
    }

    @Override
    public View createView() {
        return view;
    }

    @Override
    public void onRenderStart() {
        // The flag is set before anything is checked, so if the ad object or reporter is missing,
        // the exposure is not retried later.
        if (!exposed) {
            exposed = true;
            Object nativeInfo = getAdObject();
            if (adItem != null && nativeInfo != null) {
                AdReporter reporter = SdkManager.getInstance().getReporter();
                if (reporter != null) {
                    reporter.reportExposure(context, adItem, getAdView(), getParentContainer(), nativeInfo, 4);
                }
            }
        }
    }

    @Override
    public void onRenderPrepare() {
        Object nativeInfo = getAdObject();
        // Unlike exposure, the clicked flag is set only when both the ad item and the ad object
        // exist, so a later call can still report if they were missing earlier.
        if (!clicked && adItem != null && nativeInfo != null) {
            AdReporter reporter = SdkManager.getInstance().getReporter();
            if (reporter != null) {
                reporter.reportClick(context, adItem, nativeInfo, 2);
            }
            clicked = true;
        }
    }

    @Override
    public int getUnionType() {
        AdInfo item = adItem;
        getSourceType();
        return AdUnionTypeHelper.adTypeFromParams(item);
    }

    public void startCountdown(long millisInFuture) {
        if (!closed) {
            Math.random();
        }
    }
}
