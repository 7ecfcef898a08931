package cn.ad.code;

import java.util.List;

/**
 * 原生广告加载通知类
 */
public class NativeAdLoadNotifier implements Runnable {
    public final DelayedAdLoader owner;

    public final AdLoadRequest ad;

    public final List ads;

    public NativeAdLoadNotifier(DelayedAdLoader owner, AdLoadRequest ad, List ads) {
        this.owner = owner;
        this.ad = ad;
        this.ads = ads;
    }

    public void run() {
        AdUtils.reportEvent(AppContext.context, 1006, AdUtils2.asAdInfo(ad), AdSdkUtils.buildDurationMap(owner.loadTime));

        if (owner.listener != null) {
            owner.listener.onNativeAdLoad(ads);
        }
    }
}
