package cn.ad.code;

/**
 * The listener stays null until it is assigned.
 */
public class PlayStateHolder {
    public PlayStateListener listener;
}
