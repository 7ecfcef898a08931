/*
 * Holds the retry limit, delay and callback used by a CountdownHandler bound to this instance; a
 * non-positive maxRetries becomes 5, and cancel removes every pending handler message and drops
 * the callback.
 */
package cn.ad.code;

public class CountdownTimer {
    public final CountdownHandler handler = new CountdownHandler(this);
    public final long delayMillis;
    public int maxRetries;
    public ConfigHolder callback;

    public CountdownTimer(int maxRetries, long delayMillis, ConfigHolder callback) {
        this.maxRetries = maxRetries;
        if (maxRetries <= 0) {
            this.maxRetries = 5;
        }
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        this.handler.removeCallbacksAndMessages(null);
        this.callback = null;
    }
}
