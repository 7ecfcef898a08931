package cn.ad.code;

import java.util.Map;

/**
 * Runnable that delivers a completion map to a CacheKey's listener. It captures the key, an event
 * code and the parameter map so the call can run later, for example on another thread.
 */
public class ReportTask implements Runnable {
    public final CacheKey task;
    public final int event;
    public final Map params;

    public ReportTask(DownloadDispatcher reportDispatcher, CacheKey cacheKey, int i, Map map) {
        this.task = cacheKey;
        this.event = i;
        this.params = map;
    }

    @Override
    public void run() {
        this.task.listener.onCompleteMap(this.task, this.event, this.params);
    }
}
