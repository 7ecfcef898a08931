package cn.jy.ad.sdk.ads.interstitial;

import cn.jy.ad.sdk.ads.CommonListener;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface InterstitialAdListener extends CommonListener {

    void onInterstitialAdLoad(InterstitialAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
