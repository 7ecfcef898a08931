/*
 * Passes GroMore full-screen video events to the request's callback, cast to
 * FullScreenVideoListener2, for show, click, close, completion and skip. Show failures go through
 * onError with type 18. Every event is dropped when no callback is set, and video errors and
 * reward verification are ignored.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

public class FullVideoAdListener implements GMFullVideoAdListener {
    public final FullVideoRequest request;

    public FullVideoAdListener(FullVideoRequest request) {
        this.request = request;
    }

    @Override
    public void onFullVideoAdShow() {
        if (request.callback != null) {
            ((FullScreenVideoListener2) request.callback).onAdShow();
        }
    }

    @Override
    public void onFullVideoAdShowFail(@NonNull AdError adError) {
        // Show failures use the generic error method, so no cast is needed here.
        if (request.callback != null) {
            request.callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onFullVideoAdClick() {
        if (request.callback != null) {
            ((FullScreenVideoListener2) request.callback).onAdClicked();
        }
    }

    @Override
    public void onFullVideoAdClosed() {
        if (request.callback != null) {
            ((FullScreenVideoListener2) request.callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (request.callback != null) {
            ((FullScreenVideoListener2) request.callback).onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (request.callback != null) {
            ((FullScreenVideoListener2) request.callback).onVideoSkipped();
        }
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
    }
}
