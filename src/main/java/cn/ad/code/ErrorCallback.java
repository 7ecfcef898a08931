package cn.ad.code;

/**
 * Reports a failure as a numeric code together with a message.
 */
public interface ErrorCallback {
    void onFailed(int code, String msg);
}
