package cn.jy.ad.sdk.ads.video;

import cn.jy.ad.sdk.ads.CommonListener;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface FullScreenVideoAdListener extends CommonListener {

    void onFullScreenVideoAdLoad(FullScreenVideoAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onVideoSkipped();

    void onFullScreenVideoCached();
}
