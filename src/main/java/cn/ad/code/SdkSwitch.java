package cn.ad.code;

public class SdkSwitch {
    /**
     * Defaults to false; it is a plain static field with no synchronization.
     */
    public static boolean enabled;
}
