package cn.ad.code;

/**
 * 下载回调包装类
 * 失败时交给 AdManager.loadWithRetry 处理，成功时交给 AdManager.requestLoad 处理。
 */
public class DownloadCallbackWrapper implements LoadCallback {

    /**
     * 广告管理器引用
     */
    public final AdManager owner;

    /**
     * 任务ID，用于标识下载任务
     */
    public String taskId;

    /**
     * 原始回调接口，用于通知下载结果
     */
    public LoadCallback callback;

    /**
     * 构造函数，初始化回调包装器
     *
     * @param adDownloadManager 广告管理器
     * @param taskId 任务ID
     * @param callback 原始回调接口
     */
    public DownloadCallbackWrapper(AdManager adDownloadManager, String taskId, LoadCallback callback) {
        this.owner = adDownloadManager;
        this.taskId = taskId;
        this.callback = callback;
    }

    /**
     * 下载失败回调方法
     *
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    @Override
    public void fail(int errorCode, String errorMsg) {
        AdManager.loadWithRetry(this.owner, this.taskId, this.callback);
    }

    /**
     * 下载成功回调方法
     */
    @Override
    public void success() {
        this.owner.requestLoad(this.taskId, this.callback);
    }
}
