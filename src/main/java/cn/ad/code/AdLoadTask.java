/*
 * Runnable whose run removes the stored observer's entry from the stored dispatcher, so the
 * removal can be posted and run later.
 */
package cn.ad.code;

public class AdLoadTask implements Runnable {
    public final ActivityLifecycleDispatcher handler;
    public final ActivityObserver adInfo;

    public AdLoadTask(ActivityLifecycleDispatcher handler, ActivityObserver adInfo) {
        this.handler = handler;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        handler.removeEntry(adInfo);
    }
}
