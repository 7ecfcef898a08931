package cn.jy.ad.sdk.ads.nativ;

import cn.jy.ad.sdk.ads.CommonListener;

import java.util.List;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeAdListener extends CommonListener {

    void onNativeAdLoad(List<NativeAd> ads);

    void onAdShow(NativeAd ad);

    void onAdClicked(NativeAd ad);
}
