package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Forwards only finished and installed events. The other download states are ignored.
 */
public class TtDownloadListener implements TTAppDownloadListener {

    public final AdItem2 owner;

    public TtDownloadListener(AdItem2 owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Forwarded only when the owner's callback also implements DownloadListener; otherwise
        // dropped.
        if (owner.callback instanceof DownloadListener) {
            ((DownloadListener) owner.callback).onDownloadFinished(totalBytes, fileName, appName);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (owner.callback instanceof DownloadListener) {
            ((DownloadListener) owner.callback).onInstalled(fileName, appName);
        }
    }
}
