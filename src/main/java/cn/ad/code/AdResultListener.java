package cn.ad.code;

/**
 * Load, tick, click, dismiss, exposure, show and skip events for one AdControllerBase.
 */
public interface AdResultListener extends AdCallback2 {

    void onAdLoaded(AdControllerBase ad);

    void onADTick(long millisUntilFinished);

    void onAdClicked();

    void onAdDismiss();

    void onAdExposure();

    void onAdShow();

    void onAdSkip();
}
