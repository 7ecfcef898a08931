package cn.ad.code;

/**
 * Holds the state for a countdown that is driven by a CountdownHandler2: a count, a duration and
 * the SplashAdView to notify. pause only removes pending handler messages, whereas cancel also
 * drops the listener.
 */
public class CountdownTimer2 {
    public final CountdownHandler2 handler;
    public SplashAdView listener;
    public final long durationMillis;
    public int maxCount;

    public CountdownTimer2(int i, long j, SplashAdView countdownListener) {
        this.handler = new CountdownHandler2(this);
        this.maxCount = i;
        // A count of zero or less falls back to 5.
        if (i <= 0) {
            this.maxCount = 5;
        }
        this.listener = countdownListener;
        this.durationMillis = j;
    }

    public void cancel() {
        this.handler.removeCallbacksAndMessages(null);
        // Clearing the listener releases the SplashAdView, which pause leaves in place.
        this.listener = null;
    }

    public void pause() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
