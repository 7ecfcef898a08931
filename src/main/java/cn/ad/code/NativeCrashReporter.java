package cn.ad.code;

import android.content.Context;

/**
 * Stand-in for native crash capture: catching native signals needs a native library that is not
 * part of this plug-in. This keeps the settings CrashReporter hands over and installs nothing.
 */
public class NativeCrashReporter {
    public static NativeCrashReporter instance;
    public String logDir;
    public CrashCallback callback;

    /**
     * Creates one shared instance on first use. Synchronized so that concurrent first calls get
     * the same object.
     */
    public static synchronized NativeCrashReporter getInstance() {
        if (instance == null) {
            instance = new NativeCrashReporter();
        }
        return instance;
    }

    /**
     * Only stores the settings. A later call overwrites both.
     */
    public void init(Context context, String logDir, CrashCallback callback) {
        this.logDir = logDir;
        this.callback = callback;
    }
}
