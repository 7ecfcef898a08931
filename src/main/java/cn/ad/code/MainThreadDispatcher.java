/*
 * Creates a handler on the main looper and a DownloadDispatcher built on that handler, both fixed
 * at construction.
 */
package cn.ad.code;

import android.os.Handler;
import android.os.Looper;

public class MainThreadDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdEventListener2 dispatcher = new DownloadDispatcher(mainHandler);
}
