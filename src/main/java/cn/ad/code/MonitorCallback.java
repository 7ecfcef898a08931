package cn.ad.code;

public interface MonitorCallback {

    void onSuccess(String url);

    /**
     * A failure reports the same url together with a numeric code.
     */
    void onFailure(String url, int code);
}
