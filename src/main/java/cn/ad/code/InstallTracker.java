package cn.ad.code;

import android.os.SystemClock;

public class InstallTracker {
    public String packageName;
    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    public final ActivityObserver observer;

    public InstallTracker(String packageName) {
        this.packageName = packageName;
        this.observer = new InstallResumeListener(this);
    }
}
