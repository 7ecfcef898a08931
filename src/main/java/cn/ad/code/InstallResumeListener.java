/*
 * Checks, on an activity resume at least 5 seconds after tracker.startTime, whether the tracked
 * package is now installed. If it is and the AdxAdapter does not take over, the package's md5 key
 * is looked up in the pending set. For a pending key it sends an install_end event, sets the
 * download status of the held ExpressAdImpl to 1 and removes the key. Past the 5-second point it
 * then clears packageName and unregisters its observer, whatever the outcome.
 */
package cn.ad.code;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class InstallResumeListener extends ActivityObserver {
    public final InstallTracker tracker;

    public InstallResumeListener(InstallTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTime = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. A resume
        // within 5000 ms leaves the tracker registered for the next resume.
        if (currentTime - tracker.startTime >= 5000) {
            // 检查是否需要执行安装监控恢复逻辑
            if (!TextUtils.isEmpty(tracker.packageName) && AdUnionTypeHelper.isPackageInstalled(SpConfig.appContext, tracker.packageName)) {
                AdxAdapter installMonitor = Tracker.instance.adxAdapter;
                // A non-null adapter returning true skips the event and status update, but the
                // cleanup below still runs.
                boolean skipLogic = (installMonitor != null) && installMonitor.doInstallMonitorResume();
                if (!skipLogic) {
                    String packageName = tracker.packageName;
                    DownloadCenter registry = GlobalRegistry.registry;
                    try {
                        // 尝试构建key
                        String encodedKey = AdViewUtils.md5(packageName);
                        // Keys are md5 hashes of package names, so only packages placed in
                        // pendingKeys are reported.
                        if (registry.pendingKeys.contains(encodedKey)) {
                            // 尝试发送安装完成事件
                            AdEventTracker eventTrackerRef = registry.session;
                            if (eventTrackerRef != null) {
                                eventTrackerRef.sendEvents(new String[]{"install_end"});
                            }
                            // 更新视图安装状态
                            WeakReference holderRef = registry.holderRef;
                            if (holderRef != null) {
                                // The holder is weakly referenced; if it was collected, the status
                                // update is skipped.
                                ExpressAdImpl holder = (ExpressAdImpl) holderRef.get();
                                if (holder != null) {
                                    holder.updateDownloadStatus(1);
                                }
                            }
                            // 移除标记
                            registry.pendingKeys.remove(encodedKey);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // 清理并注销回调
            tracker.packageName = null;
            LifecycleObservers.dispatcher.removeEntry(tracker.observer);
        }
    }
}
