package cn.ad.code;

import android.content.Context;
import android.os.Handler;

/**
 * Plain holder with no logic; other classes read and write every field.
 */
public class DeeplinkState {
    public String activityName;
    public Context appContext;
    public ActivityObserver callbackRef;
    public Handler handler;
    public DeeplinkCallback pendingCallback;
    public boolean popFlag;
    public long returnTimeMs;
    public long startTimeMs;
}
