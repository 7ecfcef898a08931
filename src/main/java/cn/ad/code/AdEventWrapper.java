package cn.ad.code;

/**
 * Reports ad events and then forwards them to the event listener.
 */
public class AdEventWrapper extends AbstractAdObject implements AdEventListener4 {

    public AdEventWrapper(int mode) {
        super(mode);
    }

    @Override
    public void onAdLoaded(AdInstance result) {
        reportEcpmAndResult();
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportError(type, code, msg);
    }

    @Override
    public void onAdShow() {
        // Events are dropped entirely when not reportable, including the forward.
        if (!isReportable()) return;
        AdUtils.reportShow(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        // The event listener must be an AdEventListener4.
        if (eventListener != null) ((AdEventListener4) eventListener).onAdShow();
    }

    @Override
    public void onAdClicked() {
        if (!isReportable()) return;
        AdUtils.reportClick(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        if (eventListener != null) ((AdEventListener4) eventListener).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        // Closing is forwarded but never reported.
        if (!isReportable()) return;
        if (eventListener != null) ((AdEventListener4) eventListener).onAdClosed();
    }
}
