package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BaseAdManager {
    public final Context context;
    public final WeakReference<Activity> activityRef;

    public BaseAdManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.activityRef = context instanceof Activity ? new WeakReference<>((Activity) context) : null;
    }

    public Activity getActivity() {
        Activity a = activityRef == null ? null : activityRef.get();
        return a == null || a.isFinishing() ? null : a;
    }
}
