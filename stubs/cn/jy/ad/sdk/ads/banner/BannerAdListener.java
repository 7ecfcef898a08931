package cn.jy.ad.sdk.ads.banner;

import cn.jy.ad.sdk.ads.CommonListener;

import android.view.View;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface BannerAdListener extends CommonListener {

    void onBannerAdLoad(BannerAd ad);

    void onAdShow();

    void onAdClicked(View view);

    void onAdClosed();
}
