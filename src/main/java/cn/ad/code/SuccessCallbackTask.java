/*
 * Runnable that calls onSuccess on the given callback, if one was given. The flag and ad id are
 * stored on the task, and the store argument is not kept.
 */
package cn.ad.code;

public class SuccessCallbackTask implements Runnable {

    public final boolean flag;
    public final String tag;
    public final InitCallback callback;

    public SuccessCallbackTask(CacheStore store, boolean flag, String adId, InitCallback cb) {
        this.flag = flag;
        this.tag = adId;
        this.callback = cb;
    }
    @Override
    public void run() {
        InitCallback c = callback;
        if (c != null) {
            c.onSuccess();
        }
    }
}
