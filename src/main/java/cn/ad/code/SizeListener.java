package cn.ad.code;

/**
 * Receives the id of the item that became ready.
 */
public interface SizeListener {

    void onReady(int id);
}
