package cn.jy.ad.sdk.ads.nativ;

import java.util.List;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeAdListener {

    void onNativeAdLoad(List<NativeAd> ads);

    void onAdShow(NativeAd ad);

    void onAdClicked(NativeAd ad);

    void onError(int type, int code, String msg);
}
