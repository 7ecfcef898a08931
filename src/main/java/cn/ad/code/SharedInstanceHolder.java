package cn.ad.code;

public class SharedInstanceHolder {
    /**
     * Single shared config, created at class load and never replaced.
     */
    public static final AdSlotConfig2 instance = new AdSlotConfig2();
}
