package cn.jy.ad.sdk.ads.splash;

import android.view.ViewGroup;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface SplashAd {

    void showAd(ViewGroup container);

    int getEcpm();

    int getInteractionType();

    void destroy();
}
