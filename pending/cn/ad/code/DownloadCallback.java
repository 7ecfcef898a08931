package cn.ad.code;

public interface DownloadCallback {
    void onStart();
    void onFinish(ResponseTask task);
    void onUpdate(ResponseTask task, long loadedSize, int percent);
    void onStatus(int statusCode);
    void onCancel(ResponseTask task);
}
