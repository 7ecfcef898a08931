package cn.ad.code;

/**
 * Ad callbacks for clicks, closing, errors and the ad being shown.
 */
public interface AdListener extends AdCallbackBase {
    void onAdClicked();

    void onAdClosed();

    void onAdError(ValidAd adError);

    void onAdShow();
}
