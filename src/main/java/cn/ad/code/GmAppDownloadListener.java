package cn.ad.code;

import com.bytedance.msdk.api.v2.ad.GMAdAppDownloadListener;

public class GmAppDownloadListener implements GMAdAppDownloadListener {
    public final GmNativeExpressAd owner;

    public GmAppDownloadListener(GmNativeExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadProgress(long totalBytes, long currentBytes) {
        // Percent from 0 to 100, for example 500 of 2000 bytes gives 25. A zero or unknown total
        // gives 0 instead of dividing by zero.
        owner.progress = totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0;
        // progress is set first, so anything reading it during the status update sees the new
        // value.
        owner.updateDownloadStatus(4);
    }

    @Override
    public void onDownloadPaused() {
        owner.updateDownloadStatus(32);
    }

    @Override
    public void onDownloadFailed() {
        owner.updateDownloadStatus(16);
    }

    @Override
    public void onDownloadFinished() {
        owner.updateDownloadStatus(8);
    }

    @Override
    public void onInstalled() {
        owner.updateDownloadStatus(1);
    }
}
