/*
 * Adapts a download request and its params object into a Runnable, so an executor can run the
 * request's processor on another thread; the owner argument is not kept.
 */
package cn.ad.code;

/**
 * 执行请求的处理器
 */
public class ActionRunnable implements Runnable {
    /**
     * 请求
     */
    public final DownloadRequest request;
    /**
     * 响应对象
     */
    public final RequestParams response;


    public ActionRunnable(FileCacheManager owner, DownloadRequest request, RequestParams response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        request.processor.process(request, response);
    }
}
