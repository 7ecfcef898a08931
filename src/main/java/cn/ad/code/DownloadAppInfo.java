package cn.ad.code;

public class DownloadAppInfo {
    public String iconUrl;
    public String title;
    public String author;
    public String date;
    public String version;
    public String policyUrl;
    public String permissionUrl;
    public String fallbackPermissionUrl;
    public String introUrl;
}
