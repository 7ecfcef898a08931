package cn.ad.code;

/**
 * rank follows declaration order, so it equals ordinal().
 */
public enum PlaybackState {
    NONE(0),
    ERROR(1),
    PREPARE(2),
    PLAYING(3),
    PAUSE(4),
    STOP(5),
    COMPLETE(6);

    public final int rank;

    PlaybackState(int rank) {
        this.rank = rank;
    }
}
