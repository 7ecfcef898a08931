/*
 * Plain holder for an app's id, key, name and type values.
 */
package cn.ad.code;

public class AdConfig2 {
    public String appId;
    public String appKey;
    public String appName;
    public int appType;
}
