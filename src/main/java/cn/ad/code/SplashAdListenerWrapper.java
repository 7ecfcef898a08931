package cn.ad.code;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards each splash SDK event to the owner's callback, mapping it to the matching
 * AdResultListener method.
 */
public class SplashAdListenerWrapper implements SplashADListener {
    public final SplashAdLoader2 owner;

    public SplashAdListenerWrapper(SplashAdLoader2 owner) {
        this.owner = owner;
    }

    /**
     * The callback is re-read on every event, so one set or cleared later still takes effect. A
     * callback that is not an AdResultListener throws ClassCastException.
     */
    public AdResultListener target() {
        return (AdResultListener) owner.callback;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Every event is dropped silently while the callback is null.
        if (target() != null) {
            target().onAdLoaded(owner);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (target() != null) {
            // Errors are always reported with the fixed ad type 2, not the owner's type.
            target().onError(2, error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onADPresent() {
        if (target() != null) {
            target().onAdShow();
        }
    }

    @Override
    public void onADExposure() {
        if (target() != null) {
            target().onAdExposure();
        }
    }

    @Override
    public void onADClicked() {
        if (target() != null) {
            target().onAdClicked();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (target() != null) {
            target().onADTick(millisUntilFinished);
        }
    }

    @Override
    public void onADDismissed() {
        if (target() != null) {
            target().onAdDismiss();
        }
    }
}
