/*
 * Runnable that syncs remote config for the ad unit on the first run for a RequestConfig, then
 * loads the ad through the manager of that config. Any Throwable is swallowed.
 */
package cn.ad.code;

import android.content.Context;

public class InitAndLoadTask implements Runnable {

    public final RequestConfig adManager;
    public final Context context;
    public final String posId;
    public final String slotId;
    public final LoadCallback adCallback;

    public InitAndLoadTask(RequestConfig adManager, Context context, String posId, String slotId, LoadCallback adCallback) {
        this.adManager = adManager;
        this.context = context;
        this.posId = posId;
        this.slotId = slotId;
        this.adCallback = adCallback;
    }

    @Override
    public void run() {
        try {
            if (!adManager.finished.get()) {
                // The flag is set before syncing, so a sync that throws is not retried by later
                // tasks, and that run also skips the load below.
                adManager.finished.set(true);
                // 创建并执行 AdUnitLoader
                new AppConfigManager(adManager.adUnitId).syncRemote();
            }
            // 加载广告
            adManager.manager.load(context, posId, slotId, adCallback);
        } catch (Throwable e) {
            // 忽略异常
        }
    }
}
