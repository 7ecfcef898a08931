/*
 * Callbacks for a finished download task, with its id, path and size as text, and for a package
 * installed from an APK path.
 */
package cn.ad.code;

public interface DownloadListener {
    void onDownloadFinished(long taskId, String path, String size);
    void onInstalled(String packageName, String apkPath);
}
