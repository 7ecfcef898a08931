package cn.ad.code;

public class DelayedCallTask implements Runnable {
    public final CacheKey target;
    public final int code;
    public final long timestamp;

    public DelayedCallTask(DownloadDispatcher router, CacheKey target, int code, long timestamp) {

        this.target = target;
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        target.listener.onSegmentComplete(target, code, timestamp);
    }
}
