package cn.jy.ad.sdk.ads.video;

import android.app.Activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface FullScreenVideoAd {

    void showAd(Activity activity);

    int getEcpm();

    int getInteractionType();

    boolean isValid();
}
