/*
 * Passes SDK ad events on to an AdChannelLoader. Load results go to its onSuccess and onFailed,
 * tagged with this listener's adType. Show, close and view-ready events go to the loader's current
 * callback, which must then be an AdCallback3 or the cast throws.
 */
package cn.ad.code;

import android.view.View;

public class AdListenerWrapper extends AdListenerBase implements RewardAdCallbackAdapter {
    public final AdChannelLoader adCallback;

    public AdListenerWrapper(AdChannelLoader loader, int index) {
        super(index);
        this.adCallback = loader;
    }

    @Override
    public void onAdLoaded(ExpressAd ad) {
        // The ad is stored on this listener before the loader is notified.
        this.setAd((Object) ad);
        this.adCallback.onSuccess(this.adType, ad);
    }

    @Override
    public void onError(int code, int subCode, String message) {
        this.adCallback.onFailed(this.adType, code, subCode, message);
    }

    @Override
    public void onAdClose() {
        AdCallbackBase callback = this.adCallback.callback;
        if (callback != null) {
            ((AdCallback3) callback).onAdClosed();
        }

    }

    @Override
    public void onAdShow() {
        AdCallbackBase callback = this.adCallback.callback;
        if (callback != null) {
            ((AdCallback3) callback).onAdShow();
        }

    }

    @Override
    public void onViewReady(View view) {
        AdCallbackBase callback = this.adCallback.callback;
        if (callback != null) {
            ((AdCallback3) callback).onAdClicked(view);
        }

    }
}
