/*
 * Finds the foremost live Activity of the process. init registers one shared lifecycle-callbacks
 * object with the Application, which it takes from the context or looks up through ActivityThread
 * reflection. getActivitiesByReflect reads the activities recorded by that object. If none are
 * recorded, it fills the record by reflecting over ActivityThread's activity records. The first
 * entry that is neither finishing nor destroyed is returned, so list order decides which Activity
 * wins.
 */
package cn.ad.code;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker {

    /**
     * Guards init so registration runs once. The flag is set before the Application is resolved,
     * so a lookup that throws still leaves it true.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static final ActivityTracker2 activityCallbacks = new ActivityTracker2();

    public static void init(Context ctx) {
        if (!initialized.get()) {

            initialized.set(true);
            Application app;

            if (ctx instanceof Application) {
                app = (Application) ctx;

            } else {
                // Without an Application context, the Application is read from
                // ActivityThread.currentActivityThread(). Any reflection failure or null result is
                // rethrown as a NullPointerException.
                try {
                    Class<?> clz = Class.forName("android.app.ActivityThread");
                    Object awt = clz.getMethod("currentActivityThread").invoke(null);
                    Object obj = clz.getMethod("getApplication").invoke(awt);

                    if (null == obj) {
                        throw new NullPointerException("u should init first");
                    }

                    app = (Application) obj;

                } catch (Exception e) {
                    throw new NullPointerException("u should init first");
                }
            }


            // Unregistering first keeps the shared callbacks from being registered twice on the
            // same Application.
            app.unregisterActivityLifecycleCallbacks(activityCallbacks);
            app.registerActivityLifecycleCallbacks(activityCallbacks);
        }
    }


    public static Activity getActivitiesByReflect() {
        List<Activity> activityList;
        if (!activityCallbacks.activities.isEmpty()) {
            activityList = new LinkedList<>(activityCallbacks.activities);
        } else {
            // nothing recorded yet: read the activities from ActivityThread
            LinkedList<Activity> mActivities = new LinkedList<>();
            Object activityThread = null;

            // The static sCurrentActivityThread field is tried first. If reading it fails or
            // yields null, the public currentActivityThread() method is tried.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Field activityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
                activityThreadField.setAccessible(true);
                activityThread = activityThreadField.get(null);

            } catch (Exception ignore) {
            }

            if (null == activityThread) {
                try {

                    Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
                    Method method = activityThreadClz.getMethod("currentActivityThread");
                    activityThread = method.invoke(null);

                } catch (Exception e) {
                }
            }

            if (null != activityThread) {
                Activity topActivity = null;
                try {

                    Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                    activitiesField.setAccessible(true);
                    Object activities = activitiesField.get(activityThread);
                    if (activities instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<Object, Object> activityRecords = (Map<Object, Object>) activities;
                        for (Object activityRecord : activityRecords.values()) {

                            Class<?> activityRecordClz = activityRecord.getClass();
                            Field activityField = activityRecordClz.getDeclaredField("activity");
                            activityField.setAccessible(true);
                            Activity activity = (Activity) activityField.get(activityRecord);

                            // Until a top candidate is held, a paused record's activity is pushed
                            // to the front and the candidate stays null, while an unpaused one
                            // becomes the candidate. After that, each activity is pushed to the
                            // front. Example: records A paused, B unpaused, C in map order give
                            // [C, A], and then B is added first, giving [B, C, A].
                            if (null == topActivity) {
                                Field pausedField = activityRecordClz.getDeclaredField("paused");
                                pausedField.setAccessible(true);
                                if (pausedField.getBoolean(activityRecord)) {
                                    mActivities.addFirst(activity);
                                    activity = topActivity;
                                }
                            } else {
                                mActivities.addFirst(activity);
                                activity = topActivity;
                            }

                            topActivity = activity;
                        }
                    }
                } catch (Exception e1) {
                    String i = "getActivitiesByReflect: " + e1.getMessage();
                }

                if (topActivity != null) {
                    mActivities.addFirst(topActivity);
                }
            }


            // The scan result is kept in the shared collection, so later calls skip reflection
            // while it is non-empty. An empty scan is retried on the next call.
            activityCallbacks.activities.addAll(mActivities);
            activityList = new LinkedList<>(activityCallbacks.activities);
        }

        for (Activity activity : activityList) {
            if (!isActivityInvalid(activity)) {
                return activity;
            }
        }
        return null;
    }


    public static Activity getTopActivity() {
        return getActivitiesByReflect();
    }


    /**
     * isDestroyed exists only from API 17, so older versions rely on isFinishing alone. A null
     * activity counts as invalid.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
