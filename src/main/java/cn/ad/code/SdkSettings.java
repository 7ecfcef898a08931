package cn.ad.code;

public class SdkSettings {
    /**
     * One shared instance whose cache config is created once and never replaced.
     */
    public static final SdkSettings instance = new SdkSettings();
    public final CacheConfig config = new CacheConfig();
}
