/*
 * Callback contract for a loaded ad's load, click, close and show events.
 */
package cn.ad.code;

public interface AdEventListener4 extends AdCallback2 {
    void onAdLoaded(AdInstance result);
    void onAdClicked();
    void onAdClosed();
    void onAdShow();
}
