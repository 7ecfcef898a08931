/*
 * Relays the resume, pause, stop and destroy events of one Activity to an AdViewBase. An event is
 * forwarded only when the Activity is the very instance returned by holder.getActivity(), compared
 * by reference. Events from other activities are ignored, and other callbacks keep
 * ActivityObserver's behaviour.
 */
package cn.ad.code;

import android.app.Activity;

public class ActivityLifecycleCallbacks extends ActivityObserver {
    public final AdViewBase holder;

    public ActivityLifecycleCallbacks(AdViewBase adViewBase) {
        this.holder = adViewBase;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.resume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.pause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.stop();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.destroy();
        }
    }
}
