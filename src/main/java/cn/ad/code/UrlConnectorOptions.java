package cn.ad.code;

/**
 * Timeouts in milliseconds; both default to 30000, which is 30 seconds.
 */
public class UrlConnectorOptions {
    public int connectTimeout = 30000;
    public int readTimeout = 30000;
}
