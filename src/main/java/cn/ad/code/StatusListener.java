package cn.ad.code;

/**
 * Signals that an ad's status changed. It carries no detail of the new state.
 */
public interface StatusListener {

    void onStatusChanged();
}
