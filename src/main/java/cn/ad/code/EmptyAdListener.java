/*
 * Callback implementation whose every method does nothing, for use where a listener is required
 * but its events are ignored.
 */
package cn.ad.code;

import android.view.View;

public class EmptyAdListener implements RewardAdCallbackAdapter {
    @Override
    public void onViewReady(View view) {

    }

    @Override
    public void onAdLoaded(ExpressAd expressAd) {

    }

    @Override
    public void onError(int type, int code, String msg) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdShow() {

    }
}
