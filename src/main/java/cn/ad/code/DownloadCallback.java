/*
 * Callbacks for one download's lifecycle: start, progress as loaded size and percent, status code,
 * finish and cancel.
 */
package cn.ad.code;

public interface DownloadCallback {
    void onStart();
    void onFinish(CacheKey task);
    void onUpdate(CacheKey task, long loadedSize, int percent);
    void onStatus(int statusCode);
    void onCancel(CacheKey task);
}
