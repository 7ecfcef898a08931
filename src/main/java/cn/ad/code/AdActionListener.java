package cn.ad.code;

/**
 * Receives whether an action succeeded.
 */
public interface AdActionListener {
    void onStateChanged(boolean success);
}
