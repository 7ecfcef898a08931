/*
 * When run, calls success on the wrapper's callback, read at run time rather than at construction,
 * and does nothing if it is null.
 */
package cn.ad.code;

public class SuccessRunnable implements Runnable {
    public final DownloadCallbackWrapper source;

    public SuccessRunnable(DownloadCallbackWrapper source) {
        this.source = source;
    }

    @Override
    public void run() {
        LoadCallback cb = this.source.callback;
        if (cb != null) {
            cb.success();
        }
    }
}
