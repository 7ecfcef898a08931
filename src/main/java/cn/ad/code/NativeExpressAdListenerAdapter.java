package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdListenerAdapter implements NativeExpressAdCallback {
    public final NativeExpressAdListener listener;

    public NativeExpressAdListenerAdapter(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        if (listener != null) {
            listener.onNativeExpressAdLoad(renderViews(list));
        }
    }

    /**
     * For each ad, starts rendering and reports a bidding win before collecting its view. Null
     * entries are skipped, and null input gives an empty list.
     */
    public static List renderViews(List list) {
        List views = new ArrayList();
        if (list != null) {
            for (Object item : list) {
                NativeExpressAd ad = (NativeExpressAd) item;
                if (ad != null) {
                    // Rendering starts for every ad at load time, not when the view is shown.
                    ad.render();
                    // Every loaded ad is reported as a bidding winner, with empty params.
                    ad.reportBiddingSuccess(AdStorage.emptyParams());
                    views.add(ad.getNativeExpressView());
                }
            }
        }
        return views;
    }

    @Override
    public void onError(int type, int code, String msg) {
        if (listener != null) {
            listener.onError(type, code, msg);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad) {
        if (listener != null) {
            listener.onAdShow(ad.getNativeExpressView());
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        if (listener != null) {
            listener.onAdClicked(ad.getNativeExpressView());
        }
    }

    @Override
    public void onViewShown(NativeExpressAd ad, View view) {
    }

    @Override
    public void onAdError(NativeExpressAd ad, int code, String msg) {
        // Item errors reach the listener as render failures.
        if (listener != null) {
            listener.onRenderFail(ad.getNativeExpressView(), code, msg);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        if (listener != null) {
            listener.onRenderSuccess(ad.getNativeExpressView(), width, height);
        }
    }
}
