package cn.ad.code;

import java.util.concurrent.atomic.AtomicLong;

public class TimeWindow {

    public final long baseTime;
    public final long maxTime;
    public final AtomicLong currentOffset;

    public TimeWindow(long baseTimeMillis, long maxOffset, long currentOffset) {
        if ((baseTimeMillis < 0)
                || (maxOffset < 0 && maxOffset != -1)
                || (currentOffset < 0)) {
            throw new IllegalArgumentException();
        }
        this.baseTime = baseTimeMillis;
        this.maxTime = maxOffset;
        this.currentOffset = new AtomicLong(currentOffset);
    }

    public long getExpireTime() {
        return this.baseTime + this.currentOffset.get();
    }
}
