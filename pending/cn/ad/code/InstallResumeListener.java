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
        if (currentTime - tracker.startTime >= 5000) {
            // 检查是否需要执行安装监控恢复逻辑
            if (!TextUtils.isEmpty(tracker.packageName) && AdUtils2.isPackageInstalled(AppContext.context, tracker.packageName)) {
                InstallMonitor installMonitor = Tracker.instance.monitor;
                boolean skipLogic = (installMonitor != null) && installMonitor.doInstallMonitorResume();
                if (!skipLogic) {
                    InstallTaskGroup taskGroup = InstallTasks.instance;
                    String packageName = tracker.packageName;
                    PendingInstallRegistry registry = taskGroup.registry;
                    try {
                        // 尝试构建key
                        String encodedKey = AdUtils.encodeKey(packageName).replaceAll(".", "");
                        if (registry.pendingKeys.contains(encodedKey)) {
                            // 尝试发送安装完成事件
                            AdEventTracker eventTrackerRef = registry.session;
                            if (eventTrackerRef != null) {
                                eventTrackerRef.sendEvents(new String[]{"install_end"});
                            }
                            // 更新视图安装状态
                            WeakReference holderRef = registry.holderRef;
                            if (holderRef != null) {
                                AdViewHolder holder = (AdViewHolder) holderRef.get();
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
            ActivityObserverRegistry registryInstance = ActivityObserverRegistry.instance;
            registryInstance.unregister(tracker.observer);
        }
    }
}
