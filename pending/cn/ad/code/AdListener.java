package cn.ad.code;

public interface AdListener extends AdCallbackBase {
    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError adError);

    void onAdShow();
}
