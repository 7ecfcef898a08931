/*
 * Plain data record for an ad: name, size, timestamp, type and URL.
 */
package cn.ad.code;

public class AdRecordInfo {
    public String name;
    public int width;
    public int height;
    public long timestamp;
    public int type;
    public String url;
}
