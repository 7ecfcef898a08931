package cn.ad.code;

/**
 * Plain holder of host, path and params, all starting as null.
 */
public class ServerDetail {
    public String host;
    public String path;
    public String params;
}
