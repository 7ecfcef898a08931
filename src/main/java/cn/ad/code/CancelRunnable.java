/*
 * Sets the web ad view's state to -1, then tells the view's listener, if one is set, that the view
 * is hidden.
 */
package cn.ad.code;

public class CancelRunnable implements Runnable {

    public final AdWebView adView;

    public CancelRunnable(AdWebView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        AdWebView adView = this.adView;
        adView.state = -1;
        AdViewListener adViewListener = adView.listener;
        if (adViewListener != null) {
            adViewListener.onViewHidden(adView);
        }
    }
}
