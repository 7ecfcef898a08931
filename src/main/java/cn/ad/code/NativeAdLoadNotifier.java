/*
 * When run, reports event 1006 with a duration map built from owner.loadTime, then passes the
 * loaded list to the owner's listener if one is set.
 */
package cn.ad.code;

import java.util.List;

/**
 * 原生广告加载通知类
 */
public class NativeAdLoadNotifier implements Runnable {
    public final DelayedAdLoader owner;

    public final AdObject ad;

    public final List ads;

    public NativeAdLoadNotifier(DelayedAdLoader owner, AdObject ad, List ads) {
        this.owner = owner;
        this.ad = ad;
        this.ads = ads;
    }

    public void run() {
        // The report is sent even when no listener is set.
        AdUtils.reportEvent(SpConfig.appContext, 1006, ad.adItem, null, null, AdSdkUtils.buildDurationMap(owner.loadTime));

        if (owner.listener != null) {
            owner.listener.onNativeAdLoad(ads);
        }
    }
}
