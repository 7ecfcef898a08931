package cn.jy.ad.sdk.jyapi;

import android.app.Activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyInterstitial {

    void showAd(Activity activity);

    void setAdInteractionListener(AdInteractionListener listener);

    int getEcpm();

    int getInteractionType();

    boolean isValid();

    void destroy();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();
    }
}
