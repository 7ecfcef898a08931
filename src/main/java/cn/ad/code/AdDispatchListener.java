package cn.ad.code;

/**
 * Receives items one at a time, then a completion signal.
 */
public interface AdDispatchListener {
    void onItem(AdItem2 item);

    void onComplete();
}
