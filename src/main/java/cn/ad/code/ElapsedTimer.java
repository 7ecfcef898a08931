/*
 * Thread-safe accumulator of elapsed time: the first addition stamps startTime with uptimeMillis,
 * and both counters grow by each added amount.
 */
package cn.ad.code;

import android.os.SystemClock;

public class ElapsedTimer {
    public long startTime;
    public long accumulated;
    public long total;

    public synchronized void addElapsed(long time) {
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
        }
        accumulated += time;
        total += time;
    }
}
