package cn.ad.code;

public class AdFactory {
    public static final AdConfigCache adHelper = new AdConfigCache();
}
