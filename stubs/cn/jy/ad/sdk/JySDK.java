package cn.jy.ad.sdk;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class JySDK {

    public static int sdkVersion = 29267;

    public static int getSdkVersion() {
        return sdkVersion;
    }
}
