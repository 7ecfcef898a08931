package cn.jy.ad.sdk.jyapi;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyBanner {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();
    }
}
