package cn.ad.code;

public class DownloadRequest {
    public final String key;
    public final String url;
    public final String fileName;
    public final FileCacheManager callback;
    public final FileCacheManager processor;
    public volatile boolean cancelled;

    /**
     * callback and processor always hold the same manager. cancelled is volatile so a write on one
     * thread is seen by the worker.
     */
    public DownloadRequest(String key, String url, String fileName, FileCacheManager manager) {
        this.key = key;
        this.url = url;
        this.fileName = fileName;
        this.callback = manager;
        this.processor = manager;
    }
}
