package cn.ad.code;

/**
 * Forwards reward events to eventListener only while isReportable() holds. Otherwise every event
 * is dropped.
 */
public class RewardCallbackProxy extends AbstractAdObject implements RewardListener {

    public RewardCallbackProxy(int mode) {
        super(mode);
    }

    public RewardListener target() {
        return isReportable() ? (RewardListener) eventListener : null;
    }

    /**
     * Load and error go through base-class reporting, not through target().
     */
    @Override public void onLoaded(InteractionAd ad) { reportEcpmAndResult(); }
    @Override public void onError(int type, int code, String msg) { reportError(type, code, msg); }
    /**
     * Show is reported before the listener hears it. Nothing is reported when target() is null.
     */
    @Override public void onAdShow() {
        RewardListener l = target();
        if (l == null) return;
        AdUtils.reportShow(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        l.onAdShow();
    }
    /**
     * Click follows the same order as show: report first, then notify.
     */
    @Override public void onAdClicked() {
        RewardListener l = target();
        if (l == null) return;
        AdUtils.reportClick(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        l.onAdClicked();
    }
    /**
     * The remaining events are forwarded without any reporting.
     */
    @Override public void onAdClosed() { RewardListener l = target(); if (l != null) l.onAdClosed(); }
    @Override public void onVideoComplete() { RewardListener l = target(); if (l != null) l.onVideoComplete(); }
    @Override public void onRewardVideoCached() { RewardListener l = target(); if (l != null) l.onRewardVideoCached(); }
    @Override public void onReward() { RewardListener l = target(); if (l != null) l.onReward(); }
    @Override public void onCompleted() { RewardListener l = target(); if (l != null) l.onCompleted(); }
}
