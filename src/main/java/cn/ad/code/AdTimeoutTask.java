package cn.ad.code;

public class AdTimeoutTask implements Runnable {
    public final SharedState state;
    public final long delayMs;

    public AdTimeoutTask(SharedState state, long delayMs) {
        this.state = state;
        this.delayMs = delayMs;
    }

    /**
     * Blocks its own thread for delayMs. An interrupt ends the wait early but still runs the
     * update.
     */
    @Override
    public void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException ignored) {
        }
        // The update happens only if adData is set when the wait ends, and it runs under the state
        // lock.
        synchronized (state) {
            if (state.adData != null) {
                state.adData.state = state;
                state.ready = true;
            }
        }
    }
}
