package cn.ad.code;

import android.view.View;

import java.util.List;

/**
 * Feed ad callbacks. Render outcomes arrive in two forms, one with a code or size and one without.
 */
public interface FeedAdCallback extends AdCallback2 {

    void onFeedLoaded(FeedAdBase ad, List items);

    void onAdShow(NativeExpressAd ad);

    void onAdClick(NativeExpressAd ad);

    void onViewShown(NativeExpressAd ad, View view);

    void onRenderFailed(NativeExpressAd ad);

    void onRenderSuccess(NativeExpressAd ad);

    void onRenderFail(NativeExpressAd ad, int code, String message);

    void onRenderSuccess(NativeExpressAd ad, float width, float height);
}
