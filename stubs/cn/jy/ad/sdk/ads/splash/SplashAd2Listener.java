package cn.jy.ad.sdk.ads.splash;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface SplashAd2Listener extends SplashAdListener {
}
