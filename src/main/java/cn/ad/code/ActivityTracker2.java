/*
 * Keeps a most-recent-first list of live Activities and a started-activity count, driven by the
 * framework's ActivityLifecycleCallbacks. Created, started and resumed activities are moved to the
 * head of the list through recordActivity, and destroyed ones are removed. onActivityStarted and
 * onActivityStopped balance startedCount against configChangeCount, so a stop caused by a
 * configuration change does not mark the app as background but the last real stop does. Each
 * callback is then forwarded to LifecycleObservers.dispatcher, and each handler swallows any
 * Throwable so nothing propagates back into the framework call.
 */
package cn.ad.code;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 上下文环境维持
 */
public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered most recent first; entries leave only when their activity is destroyed.
     */
    public final LinkedList<Activity> activities = new LinkedList<Activity>();

    /**
     * Starts minus non-configuration stops; when it drops to zero or below, isBackground is set.
     */
    public int startedCount = 0;
    /**
     * Goes negative while an activity is stopped for a configuration change and is paid back by
     * the next start, so a rotation leaves startedCount unchanged. Example: one visible activity
     * rotates, its stop takes this to -1, the recreated instance's start brings it back to 0 and
     * startedCount stays 1.
     */
    public int configChangeCount = 0;
    public boolean isBackground = false;

    /**
     * Inserts the activity at the head, or moves it there if present; an activity already at the
     * head is left alone. getFirst never sees an empty list here because contains returned true.
     */
    public final void recordActivity(Activity activity) {
        try {
            if (activities.contains(activity)) {
                Activity first = activities.getFirst();
                if(!first.equals(activity)){
                    activities.remove(activity);
                    activities.addFirst(activity);
                }
            } else {
                activities.addFirst(activity);
            }
        } catch (Throwable ignored) {
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            recordActivity(activity);
            LifecycleObservers.dispatcher.dispatchCreate(activity, savedInstanceState);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Removed before the destroy is dispatched, so observers run with the activity already
            // gone from the list.
            activities.remove(activity);
            LifecycleObservers.dispatcher.dispatchDestroy(activity);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            LifecycleObservers.dispatcher.dispatchPause(activity);

        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            recordActivity(activity);
            if (isBackground) {
                isBackground = false;
            }

            LifecycleObservers.dispatcher.dispatchResume(activity);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            LifecycleObservers.dispatcher.dispatchSaveInstanceState(activity,outState);
        } catch (Throwable ignored) {

        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // While isBackground is still set, a started activity is not moved to the head; the
            // following onActivityResumed clears the flag and records it.
            if (!isBackground) {
                recordActivity(activity);
            }

            // A negative count means this start follows a configuration-change stop, so it repays
            // that instead of counting a new started activity.
            if (configChangeCount < 0) {
                configChangeCount++;
            } else {
                startedCount++;
            }

            LifecycleObservers.dispatcher.dispatchStart(activity);

        } catch (Throwable ignored) {

        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // Only real stops lower startedCount. Example: two started activities stopped normally
            // take the count 2 to 1 to 0, and the second stop sets isBackground.
            if (activity.isChangingConfigurations()) {
                configChangeCount--;
            } else {
                startedCount--;
                if (startedCount <= 0) {
                    isBackground = true;
                }
            }


            LifecycleObservers.dispatcher.dispatchStop(activity);
        } catch (Throwable ignored) {
        }

    }

}
