package cn.ad.code;

import android.view.View;

/**
 * Callback for express ads: load, show, click and close.
 */
public interface AdCallback3 extends AdCallback2 {

    void onAdLoaded(ExpressAd ad);

    void onAdShow();

    void onAdClicked(View view);

    void onAdClosed();
}
