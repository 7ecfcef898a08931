package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.util.List;

public class RewardAdListener extends NativeAdLoader implements AdInteractionCallback {
    public AdSlotHolder adHolder;

    public RewardAdListener(Context context, AdItem adItem, AdSlotHolder adHolder) {
        super(context, 1, adItem);
        this.adHolder = adHolder;
    }

    @Override
    public void bindView(AdViewBase adViewBase, AdActionListener adActionListener) {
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
            AdCallback2 slotAdListener = adHolder.slot.listener;
            if (slotAdListener != null) {
                ((RewardAdCallbackAdapter) slotAdListener).notifyError(1, code, msg);
            }
        }
    }

    @Override
    public void onNativeAdLoad(List list) {
        super.onNativeAdLoad(list);
        deliverResult(new ResultCallback2(this));
    }

    @Override
    public void onAdClick(AdDataSource ad, View view) {
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.listener;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onAdClicked(view);
            }
        }
    }

    @Override
    public void onAdShow(AdDataSource ad) {
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.listener;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onAdShow();
            }
        }
    }

    @Override
    public void onAdClose() {
        if (adHolder != null) {
            AdCallback2 listener = adHolder.slot.listener;
            if (listener != null) {
                ((RewardAdCallbackAdapter) listener).onAdClose();
            }
        }
    }
}
