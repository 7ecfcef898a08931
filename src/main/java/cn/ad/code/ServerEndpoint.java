package cn.ad.code;

/**
 * Plain data holder; mode defaults to 0 and the strings default to null.
 */
public class ServerEndpoint {
    public int mode;
    public String name;
    public String value;
}
