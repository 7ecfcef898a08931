package cn.jy.ad.sdk.ads.video;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeExpressVideoAdListener {
}
