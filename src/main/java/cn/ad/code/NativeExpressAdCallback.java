package cn.ad.code;

import android.view.View;

import java.util.List;

public interface NativeExpressAdCallback extends AdCallback2 {

    /**
     * Load hands over the whole list. Every other event names the single ad it concerns.
     */
    void onNativeExpressAdLoad(List ads);

    void onAdShow(NativeExpressAd ad);

    void onAdClick(NativeExpressAd ad);

    void onViewShown(NativeExpressAd ad, View view);

    void onAdError(NativeExpressAd ad, int code, String msg);

    void onRenderSuccess(NativeExpressAd ad, float width, float height);
}
