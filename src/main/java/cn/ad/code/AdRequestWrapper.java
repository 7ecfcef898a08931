package cn.ad.code;

import android.view.View;

public class AdRequestWrapper extends AbstractAdObject implements RewardAdCallbackAdapter {

    public AdRequestWrapper(int mode) {
        super(mode);
    }

    @Override
    public void onAdLoaded(ExpressAd ad) {
        reportEcpmAndResult();
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportError(type, code, msg);
    }

    @Override
    public void onAdShow() {
        // Events are dropped while not reportable. The show is reported before the listener hears
        // it.
        if (!isReportable()) return;
        AdUtils.reportShow(SpConfig.appContext, adInfo, reportCallback, dataHolder);
        // eventListener must be a RewardAdCallbackAdapter or the cast throws.
        if (eventListener != null) ((RewardAdCallbackAdapter) eventListener).onAdShow();
    }

    @Override
    public void onAdClose() {
        if (!isReportable()) return;
        if (eventListener != null) ((RewardAdCallbackAdapter) eventListener).onAdClose();
    }

    @Override
    public void onViewReady(View view) {
        if (!isReportable()) return;
        if (eventListener != null) ((RewardAdCallbackAdapter) eventListener).onViewReady(view);
    }
}
