package cn.jy.ad.sdk.jyapi;

import android.view.ViewGroup;
import java.util.Map;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JySplash {

    void showAd(ViewGroup container);

    void setAdInteractionListener(AdInteractionListener listener);

    int getEcpm();

    int getInteractionType();

    int getUnionType();

    boolean isValid();

    void reportBiddingSuccess(Map map);

    void reportBiddingFail(Map map);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();
    }
}
