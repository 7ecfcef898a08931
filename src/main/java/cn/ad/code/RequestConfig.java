/*
 * Mutable state for one ad request: context, options, unit id and extras, plus flags and atomic
 * markers; setDone writes done and returns the value passed in.
 */
package cn.ad.code;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestConfig {
    public Map extras;
    public Context context;
    public AdInfo options;
    public String adUnitId;
    public boolean done = false;
    public boolean loaded;
    public AtomicBoolean requested = new AtomicBoolean();
    public AtomicBoolean finished = new AtomicBoolean(false);
    public AdManager manager = new AdManager();
    public boolean initializing;

    public static boolean setDone(RequestConfig config, boolean done) {
        config.done = done;
        return done;
    }

}
