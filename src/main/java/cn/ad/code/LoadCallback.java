package cn.ad.code;

public interface LoadCallback {

    void success();

    /**
     * A failure carries a numeric code and a message. A success carries nothing.
     */
    void fail(int code, String msg);
}
