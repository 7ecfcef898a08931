package cn.jy.ad.sdk.jyapi;

import android.view.View;
import java.util.Map;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyNativeExpress {

    void render();

    View getAdView();

    void setAdInteractionListener(AdInteractionListener listener);

    void setRenderListener(RenderListener listener);

    int getEcpm();

    int getInteractionType();

    boolean isValid();

    void reportBiddingSuccess(Map map);

    void reportBiddingFail(Map map);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    interface RenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(int code, String msg);
    }
}
