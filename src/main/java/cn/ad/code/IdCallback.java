package cn.ad.code;

/**
 * Receives either the found id or the reason none was found.
 */
public interface IdCallback {

    void onResult(String id);

    void onError(Exception e);
}
