/*
 * Connects a view-based reward ad loader to the slot's callback. It sets itself as the ad view's
 * interaction listener and forwards errors, clicks, exposure and close to the slot callback. When
 * native ads load, it delivers a result through ResultCallback2. The type value 1 goes to the base
 * loader and is also the first argument of onError.
 */
package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.util.List;

public class RewardAdListener extends AdLoaderBase implements AdViewListener2 {
    public AdSlotHolder adHolder;

    public RewardAdListener(Context context, AdInfo adItem, AdSlotHolder adHolder) {
        super(context, 1, adItem);
        this.adHolder = adHolder;
    }

    @Override
    public void loadWith(AdViewBase adViewBase, AdActionListener adActionListener) {
        // Any exception while wiring the listeners is swallowed, so the view may be only partly
        // wired.
        try {
            adViewBase.setViewLoadListener(adActionListener);
            adViewBase.setViewInteractionListener(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onError(int code, String msg) {
        if (adHolder != null) {
            AdCallback2 slotAdListener = adHolder.slot.callback;
            if (slotAdListener != null) {
                slotAdListener.onError(1, code, msg);
            }
        }
    }

    @Override
    public void onNativeAdLoad(List list) {
        // Base handling runs first, and only then is the result delivered.
        super.onNativeAdLoad(list);
        deliverResult(new ResultCallback2(this));
    }

    @Override
    public void onClick() {
        // For click, show and close, the slot callback is cast to RewardAdCallbackAdapter, so any
        // other AdCallback2 implementation throws ClassCastException.
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.callback;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onViewReady(currentAd);
            }
        }
    }

    @Override
    public void onExpose(AdViewBase adView, List list) {
        // Each exposure installs a fresh play-state callback tied to this adView, before the slot
        // is told the ad showed.
        if (nativeAd != null) {
            nativeAd.setListener(new PlayStateCallback(this, adView));
        }
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.callback;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onAdShow();
            }
        }
    }

    public void onAdClose() {
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.callback;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onAdClose();
            }
        }
    }
}
