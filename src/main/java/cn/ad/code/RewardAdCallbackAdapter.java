package cn.ad.code;

import android.view.View;

/**
 * Adds load, show, close and view-ready callbacks on top of AdCallback2.
 */
public interface RewardAdCallbackAdapter extends AdCallback2 {

    void onAdLoaded(ExpressAd ad);

    void onAdShow();

    void onAdClose();

    void onViewReady(View view);
}
