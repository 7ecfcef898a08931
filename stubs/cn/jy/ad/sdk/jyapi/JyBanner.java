package cn.jy.ad.sdk.jyapi;

import android.view.ViewGroup;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyBanner {

    void showAd(ViewGroup container);

    void setAdInteractionListener(AdInteractionListener listener);

    int getEcpm();

    int getInteractionType();

    void destroy();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();
    }
}
