package cn.ad.code;

public class GlobalFlags {
    public static boolean enabled;
}
