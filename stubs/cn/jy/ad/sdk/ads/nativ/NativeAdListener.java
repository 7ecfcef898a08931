package cn.jy.ad.sdk.ads.nativ;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeAdListener {
}
