/*
 * Callback contract for an express ad's bind, click, close, exposure and show events.
 */
package cn.ad.code;

public interface ExpressAdInteraction extends AdCallback2 {

    void onBind(ValidAd ad);


    void onAdClicked();


    void onAdClosed();


    void onAdExposure();


    void onAdShow();
}
