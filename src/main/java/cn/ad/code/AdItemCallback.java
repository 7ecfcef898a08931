package cn.ad.code;

/**
 * Receives one AdItem2; with a single method it can be a lambda.
 */
public interface AdItemCallback {
    void accept(AdItem2 item);
}
