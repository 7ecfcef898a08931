package cn.jy.ad.sdk.ads.interstitial;

import android.app.Activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface InterstitialAd {

    void showAd(Activity activity);

    void destroy();

    int getEcpm();

    int getInteractionType();

    boolean isValid();
}
