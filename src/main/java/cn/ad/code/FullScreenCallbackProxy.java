package cn.ad.code;

/**
 * Reports each event and then forwards it to the event listener. Nothing is reported or forwarded
 * while isReportable is false.
 */
public class FullScreenCallbackProxy extends AbstractAdObject implements FullScreenVideoListener2 {

    public FullScreenCallbackProxy(int mode) {
        super(mode);
    }

    @Override
    public void onAdLoaded(BiddableAd ad) {
        // A load only triggers ecpm and result reporting; the event listener is not called here.
        reportEcpmAndResult();
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportError(type, code, msg);
    }

    @Override
    public void onAdShow() {
        if (!isReportable()) return;
        AdUtils.reportShow(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        if (eventListener != null) ((FullScreenVideoListener2) eventListener).onAdShow();
    }

    @Override
    public void onAdClicked() {
        if (!isReportable()) return;
        AdUtils.reportClick(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        if (eventListener != null) ((FullScreenVideoListener2) eventListener).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        // Close, video and cache events are forwarded without a separate report.
        if (isReportable() && eventListener != null) ((FullScreenVideoListener2) eventListener).onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        if (isReportable() && eventListener != null) ((FullScreenVideoListener2) eventListener).onVideoComplete();
    }

    @Override
    public void onVideoSkipped() {
        if (isReportable() && eventListener != null) ((FullScreenVideoListener2) eventListener).onVideoSkipped();
    }

    @Override
    public void onFullScreenVideoCached() {
        if (isReportable() && eventListener != null) ((FullScreenVideoListener2) eventListener).onFullScreenVideoCached();
    }
}
