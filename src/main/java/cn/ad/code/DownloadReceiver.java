package cn.ad.code;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Listens for DownloadManager broadcasts and acts only on the one whose id matches downloadId.
 */
public class DownloadReceiver extends BroadcastReceiver {
    public long downloadId;
    public boolean registered;
    public final String filePath;
    public final ApkDownloader downloader;

    public DownloadReceiver(long downloadId, String filePath, ApkDownloader downloader) {
        this.downloadId = downloadId;
        this.filePath = filePath;
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an id read as -1 and are skipped unless downloadId is also -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) {
            return;
        }
        Uri uri = ApkInstaller.getFileUri(context, downloadId);
        // No callback fires when no file uri resolves for the download.
        if (uri != null) {
            downloader.onCallbackWithUri(filePath, uri);
        }
    }
}
