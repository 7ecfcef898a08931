package cn.ad.code;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Bridges TT express events to expressAd.callback. Every event except render failure casts the
 * callback to RewardAdCallbackAdapter.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerAdLoader expressAd;

    public ExpressInteractionListener(BannerAdLoader expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // A click is reported as onViewReady with the clicked view.
        if (expressAd.callback != null) {
            ((RewardAdCallbackAdapter) expressAd.callback).onViewReady(view);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (expressAd.callback != null) {
            ((RewardAdCallbackAdapter) expressAd.callback).onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (expressAd.callback != null) {
            expressAd.callback.onError(expressAd.getAdType(), code, message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // adView is set before the dislike callback and onAdLoaded, so both see it. The dislike
        // callback is skipped when there is no activity.
        expressAd.adView = view;
        Activity activity = expressAd.getActivity();
        if (activity != null) {
            expressAd.ttExpressAd.setDislikeCallback(activity, new DislikeCallback(expressAd));
        }
        if (expressAd.callback != null) {
            ((RewardAdCallbackAdapter) expressAd.callback).onAdLoaded(expressAd);
        }
    }
}
