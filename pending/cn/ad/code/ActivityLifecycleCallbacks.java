package cn.ad.code;

import android.app.Activity;

public class ActivityLifecycleCallbacks extends AdTaskInfo {
    public final AdViewBase holder;

    public ActivityLifecycleCallbacks(AdViewBase adViewBase) {
        this.holder = adViewBase;
    }

    @Override
    public void onResume(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.resume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.pause();
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.stop();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (this.holder.getActivity() == activity) {
            this.holder.destroy();
        }
    }
}
