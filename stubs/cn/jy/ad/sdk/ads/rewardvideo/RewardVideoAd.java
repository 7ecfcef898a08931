package cn.jy.ad.sdk.ads.rewardvideo;

import android.app.Activity;
import cn.jy.ad.sdk.ads.nativ.NativeAd;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface RewardVideoAd {

    void show(Activity activity);

    int getEcpm();

    int getInteractionType();

    NativeAd.UnionType getUnionType();

    boolean isValid();
}
