/*
 * Handles pending task ids 7 and 8 while enabled. Each id is removed from the set before it is
 * acted on, so a later call does not repeat it. Id 7 calls AdViewUtils.execute with the
 * application context once SpConfig has initialised, and id 8 schedules PluginLoadTask on the main
 * handler.
 */
package cn.ad.code;

import java.util.Set;

public class PendingTaskRunner {
  public Set pendingIds;
  public boolean enabled = false;
  public final int[] taskIds = {7, 8};

  public final void runPending() {
    if (!enabled || pendingIds == null)
      return;
    for (int id : taskIds) {
      if (!pendingIds.contains(Integer.valueOf(id)))
        continue;
      pendingIds.remove(Integer.valueOf(id));
      if (id != 7) {
        // The flag is set before scheduling, so id 8 posts at most once per process; the delay
        // spans 10,000 to 20,000 ms, e.g. a random value of 0.25 gives 12,500 ms.
        if (id == 8 && !AdViewUtils.pluginLoaded) {
          AdViewUtils.pluginLoaded = true;
          // 延迟 10~20 秒执行
          long delay = (long) ((Math.random() * 10.0d + 10.0d) * 1000.0d);
          AdViewUtils.getMainHandler().postDelayed(new PluginLoadTask(), delay);
        }
      } else {
        try {
          if (SpConfig.initSuccess && !AdViewUtils.isDebugMode) {
            AdViewUtils.isDebugMode = true;
            Object[] args = {SpConfig.appContext};
            AdViewUtils.execute(7, 1, true, new PluginInvoker(), args);
          }
        } catch (Throwable th) {
        }
      }
    }
  }
}
