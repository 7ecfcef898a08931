package cn.ad.code;

/**
 * Each state request returns a boolean result to the caller.
 */
public interface PlayStateListener {
    boolean resume();

    boolean pause();
}
