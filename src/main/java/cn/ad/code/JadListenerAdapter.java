/*
 * Relays JD banner listener events to the callback of the owning BannerAd2, using channel code 14
 * for every error. Success events cast the callback to RewardAdCallbackAdapter, so the owner's
 * callback must be of that type. A load counts as complete only when rendering succeeds with a
 * view, which is stored on the owner first.
 */
package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.imp.JadListener;

public class JadListenerAdapter implements JadListener {
    public final BannerAd2 owner;

    public JadListenerAdapter(BannerAd2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdExposure() {
        if (owner.callback != null) {
            ((RewardAdCallbackAdapter) owner.callback).onAdShow();
        }
    }

    /**
     * Left empty because success is reported from onAdRenderSuccess, once a view exists.
     */
    @Override
    public void onAdLoadSuccess() {

    }

    @Override
    public void onAdRenderSuccess(View view) {
        // A successful render without a view is turned into an error with code -1003006001.
        if (view == null) {
            if (owner.callback != null) {
                owner.callback.onError(14, -1003006001, "ads is empty");
            }
        } else {
            // Stored before onAdLoaded so the callback can read the banner view from the owner.
            owner.bannerView = view;
            if (owner.callback != null) {
                ((RewardAdCallbackAdapter) owner.callback).onAdLoaded(owner);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            ((RewardAdCallbackAdapter) owner.callback).onViewReady(owner.viewRef != null ? (View) owner.viewRef.get() : null);
        }
    }

    @Override
    public void onAdDismissed() {
        if (owner.callback != null) {
            ((RewardAdCallbackAdapter) owner.callback).onAdClose();
        }
    }

    @Override
    public void onAdLoadFailed(int code, String msg) {
        if (owner.callback != null) {
            // The SDK's code is kept but its message is replaced by the SDK_NO_AD_MATCH text;
            // render failures below do the same.
            owner.callback.onError(14, code, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }


    @Override
    public void onAdRenderFailed(int code, String msg) {
        if (owner.callback != null) {
            owner.callback.onError(14, code, AdErrorCode.SDK_NO_AD_MATCH.message);
        }
    }
}
