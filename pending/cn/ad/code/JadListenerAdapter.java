package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.imp.JadListener;

public class JadListenerAdapter implements JadListener {
    public final JadBannerAdapter owner;

    public JadListenerAdapter(JadBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdExposure() {
        if (owner.callback != null) {
            ((ViewAdCallback) owner.callback).onAdShow();
        }
    }

    @Override
    public void onAdLoadSuccess() {

    }

    @Override
    public void onAdRenderSuccess(View view) {
        if (view == null) {
            if (owner.callback != null) {
                owner.callback.onError(14, -1003006001, "ads is empty");
            }
        } else {
            owner.bannerView = view;
            owner.onViewReady();
        }
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            ((ViewAdCallback) owner.callback).onAdClick(owner.viewRef != null ? (View) owner.viewRef.get() : null);
        }
    }

    @Override
    public void onAdDismissed() {
        if (owner.callback != null) {
            ((ViewAdCallback) owner.callback).onAdClose();
        }
    }

    @Override
    public void onAdLoadFailed(int code, String msg) {
        if (owner.callback != null) {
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
