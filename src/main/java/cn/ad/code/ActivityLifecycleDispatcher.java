/*
 * Keeps a list of observers, each tied to one Activity class name, and forwards Activity lifecycle
 * events only to observers whose name equals the event Activity's class name. addEntry puts an
 * observer at the front, filling a blank name from the current Activity. removeEntry marks it
 * finished, then either removes it at once or, while a dispatch loop is running, posts the removal
 * to the main thread. Every dispatch method locks the list, holds dispatching true for the loop,
 * and drops finished observers through the iterator as it reaches them.
 */
package cn.ad.code;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 全局Activity生命周期
 *
 */
public class ActivityLifecycleDispatcher {

    /**
     * Newest first, because addEntry uses addFirst. Every method that reads or changes the list
     * synchronizes on the list object itself.
     */
    public LinkedList<ActivityObserver> listeners = new LinkedList<>();

    /**
     * True only while a dispatch method is iterating under the lock. The lock is reentrant, so an
     * observer callback that calls removeEntry on the same thread sees true and gets the deferred
     * path.
     */
    public boolean dispatching = false;

    /**
     * Null is ignored, and any Throwable raised while adding is swallowed.
     */
    public void addEntry(final ActivityObserver observer) {

        if (observer == null) {
            return;
        }

        try {
            synchronized (listeners) {
                // 尝试移除已经存在的listener
                listeners.remove(observer);

                // Because of the removal just above, adding the same observer twice leaves one
                // entry, moved to the front. If ActivityTracker returns null, the name stays blank
                // and TextUtils.equals never matches it against a real class name, so that
                // observer gets no events.
                if (TextUtils.isEmpty(observer.activityName)) {
                    Activity activity = ActivityTracker.getActivitiesByReflect();
                    if (activity != null) {
                        observer.activityName = activity.getClass().getName();
                    }
                }
                listeners.addFirst(observer);
            }
        } catch (Throwable t) {
        }
    }

    public void removeEntry(final ActivityObserver observer) {
        if (observer == null) {
            return;
        }

        try {
            synchronized (listeners) {
                // Setting finished before choosing a path means that, even when removal is
                // deferred, a dispatch loop that reaches this observer drops it instead of calling
                // it.
                ActivityObserver.setFinished(observer, true);

                if (dispatching) {
                    // 为什么要在主线程异步执行，如果直接removeEntry，
                    // 在Notify的时候会因为listener被移除而造成循环异常
                    AdViewUtils.getMainHandler().post(new AdLoadTask(this, observer));
                } else {
                    // On the direct path the flag is cleared before removal, so the same observer
                    // can later be added again and receive events.
                    ActivityObserver.setFinished(observer, false);
                    listeners.remove(observer);
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Matching is by exact class name: an observer named for a base Activity class is not called
     * for a subclass, whose getName differs.
     */
    public void dispatchResume(Activity activity) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                // Example: an observer whose activityName is "a.b.MainActivity" gets
                // onActivityResumed only when activity.getClass().getName() returns exactly
                // "a.b.MainActivity".
                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityResumed(activity);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Same pruning and matching loop as dispatchResume, calling onActivityPaused.
     */
    public void dispatchPause(Activity activity) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityPaused(activity);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Same loop as dispatchResume, calling onActivityStopped.
     */
    public void dispatchStop(Activity activity) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityStopped(activity);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Same loop as dispatchResume, passing the saved-state bundle on to onActivityCreated.
     */
    public void dispatchCreate(Activity activity, Bundle bundle) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityCreated(activity, bundle);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Same loop as dispatchResume, calling onActivityDestroyed.
     */
    public void dispatchDestroy(Activity activity) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityDestroyed(activity);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Same loop as dispatchResume, calling onActivityStarted.
     */
    public void dispatchStart(Activity activity) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                if (TextUtils.equals(observer.activityName,
                        activity.getClass().getName())) {
                    observer.onActivityStarted(activity);
                }
            }

            dispatching = false;
        }
    }

    /**
     * Prunes finished observers like the other dispatch methods, but calls no observer method for
     * this event.
     */
    public void dispatchSaveInstanceState(Activity activity, Bundle bundle) {
        synchronized (listeners) {
            dispatching = true;

            Iterator<ActivityObserver> it = listeners.iterator();
            while (it.hasNext()) {
                ActivityObserver observer = it.next();
                // 如果当前的observer已经finish了，则直接移除
                if (observer.finished) {
                    it.remove();
                    continue;
                }

                TextUtils.equals(observer.activityName,
                        activity.getClass().getName());
            }

            dispatching = false;
        }
    }

}
