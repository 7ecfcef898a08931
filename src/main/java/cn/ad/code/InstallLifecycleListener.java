/*
 * Ties exposure tracking of an ExposureAdView to the activity whose class name matches its
 * activityName. Pausing stops tracking, and resuming restarts it if the view is attached.
 * Destroying stops tracking, drops the view's references and unregisters its lifecycle callback.
 * Events from other activities are ignored.
 */
package cn.ad.code;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class InstallLifecycleListener extends ActivityObserver {
    public final ExposureAdView adHolder;
    public InstallLifecycleListener(ExposureAdView adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    @Override
    public void onActivityPaused(Activity pausedActivity) {
        ExposureAdView adHolder = this.adHolder;
        if (TextUtils.equals(adHolder.activityName, pausedActivity.getClass().getName())) {
            adHolder.stopTracking(true);
        }
    }

    @Override
    public void onActivityResumed(Activity resumedActivity) {
        ExposureAdView adHolder = this.adHolder;
        if (TextUtils.equals(adHolder.activityName, resumedActivity.getClass().getName())) {
            // Only a view that is still attached is tracked again. The tracking flag is set before
            // the view is handed to the ExposureMonitor singleton.
            if (adHolder.attached) {
                adHolder.tracking = true;
                ExposureMonitor.getInstance().track(adHolder, true);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        ExposureAdView adHolder = this.adHolder;
        if (TextUtils.equals(adHolder.activityName, destroyedActivity.getClass().getName())) {
            adHolder.stopTracking(false);
            ExposureAdView exposureAdView = this.adHolder;
            // Clearing the container, view and data lets them be collected once the activity is
            // gone.
            exposureAdView.adContainer = null;
            exposureAdView.adView = null;
            exposureAdView.adData = null;
            // Unregistering happens before lifecycleCallback is nulled, because removeEntry needs
            // that reference.
            LifecycleObservers.dispatcher.removeEntry(exposureAdView.lifecycleCallback);
            ExposureAdView exposureAdView2 = this.adHolder;
            exposureAdView2.lifecycleCallback = null;
            exposureAdView2.listener = null;
        }
    }
}
