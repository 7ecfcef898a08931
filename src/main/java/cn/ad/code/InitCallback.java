package cn.ad.code;

/**
 * Callback with a success hook only; no failure method is declared.
 */
public interface InitCallback {
    void onSuccess();
}
