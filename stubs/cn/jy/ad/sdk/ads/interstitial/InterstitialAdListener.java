package cn.jy.ad.sdk.ads.interstitial;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface InterstitialAdListener {

    void onInterstitialAdLoad(InterstitialAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onError(int type, int code, String msg);
}
