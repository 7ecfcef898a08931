package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyNativeExpress;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts internal express callbacks to the Jy listener. Per-ad listeners are looked up in
 * AdStorage under "exe" for interaction and "exr" for render.
 */
public class ExpressAdCallbackAdapter implements NativeExpressAdCallback {
    public final JyAdNative.NativeExpressAdLoadListener listener;

    public ExpressAdCallbackAdapter(JyAdNative.NativeExpressAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        // A null list and null items are skipped, so the listener always gets a non-null list that
        // may be empty.
        List ads = new ArrayList();
        if (list != null) {
            for (Object item : list) {
                if (item != null) {
                    ads.add(new NativeExpressAdWrapper2((NativeExpressAd) item));
                }
            }
        }
        if (listener != null) {
            listener.onNativeExpressAdLoad(ads);
        }
    }

    @Override
    public void onError(int type, int code, String msg) {
        if (listener != null) {
            // The type argument is dropped; only code and msg reach the listener.
            listener.onError(code, msg);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad) {
        // When no listener is stored for the ad, the event is dropped without notice.
        JyNativeExpress.AdInteractionListener l = (JyNativeExpress.AdInteractionListener) AdStorage.get(ad, "exe", JyNativeExpress.AdInteractionListener.class);
        if (l != null) {
            l.onAdShow();
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        JyNativeExpress.AdInteractionListener l = (JyNativeExpress.AdInteractionListener) AdStorage.get(ad, "exe", JyNativeExpress.AdInteractionListener.class);
        if (l != null) {
            l.onAdClicked();
        }
    }

    /**
     * View-shown events are not forwarded.
     */
    @Override
    public void onViewShown(NativeExpressAd ad, View view) {
    }

    @Override
    public void onAdError(NativeExpressAd ad, int code, String msg) {
        // Ad errors are reported to the render listener as render failures.
        JyNativeExpress.RenderListener l = (JyNativeExpress.RenderListener) AdStorage.get(ad, "exr", JyNativeExpress.RenderListener.class);
        if (l != null) {
            l.onRenderFail(code, msg);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        JyNativeExpress.RenderListener l = (JyNativeExpress.RenderListener) AdStorage.get(ad, "exr", JyNativeExpress.RenderListener.class);
        if (l != null) {
            l.onRenderSuccess(ad.getNativeExpressView(), width, height);
        }
    }
}
