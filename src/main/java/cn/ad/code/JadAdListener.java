/*
 * Forwards splash SDK events to the owner's callback as AdResultListener calls. Load success alone
 * is not reported. The ad counts as loaded only after rendering gives a non-null view, which is
 * stored on the owner first. Load and render failures pass the SDK error code with a fixed
 * no-match message in place of the SDK's text.
 */
package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.imp.JadListener;

public class JadAdListener implements JadListener {

    public final JadSplashAd owner;

    public JadAdListener(JadSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoadSuccess() {
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        AdCallbackBase listener = owner.callback;
        if (listener != null) {
            ((AdResultListener) listener).onError(14, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onAdRenderSuccess(View adRootView) {
        AdCallbackBase listener = owner.callback;
        // A null root view is dropped silently, so the callback gets neither a load nor an error.
        if (listener != null && adRootView != null) {

            owner.view = adRootView;
            ((AdResultListener) owner.callback).onAdLoaded(owner);
        }
    }

    @Override
    public void onAdRenderFailed(int errorCode, String errorMsg) {
        AdCallbackBase listener = owner.callback;
        if (listener != null) {
            ((AdResultListener) listener).onError(14, errorCode, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }

    @Override
    public void onAdExposure() {
        //该广告已经展现
        AdCallbackBase listener = owner.callback;
        // An exposure fires onAdShow and then onAdExposure.
        if (listener != null) {
            ((AdResultListener) listener).onAdShow();
            ((AdResultListener) owner.callback).onAdExposure();
        }
    }

    @Override
    public void onAdDismissed() {
        //该广告被用户手动关闭
        AdCallbackBase listener = owner.callback;
        if (listener != null) {
            ((AdResultListener) listener).onAdDismiss();
        }
    }

    @Override
    public void onAdClicked() {
        //该广告被点击
        AdCallbackBase listener = owner.callback;
        if (listener != null) {
            ((AdResultListener) listener).onAdClicked();
        }
    }
}
