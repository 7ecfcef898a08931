package cn.ad.code;

public class SdkBuild {
    /**
     * Computed once at class load with integer division, so 1234 gives 123.
     */
    public static int versionCode = SdkVersion.getSdkVersion() / 10;
}
