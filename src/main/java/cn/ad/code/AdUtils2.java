package cn.ad.code;

public class AdUtils2 {
    public static String deprecatedName;
}
