/*
 * Forwards media events from a NativeExpressADView to the callback of the wrapper's owner, passing
 * the NativeExpressAdWrapper as the ad. Start, pause, completion and error are forwarded directly.
 * Video ready is reported as a render success of 0 by 0. Init, loading, page open and close, and
 * cached events are dropped. listenerHolder is stored but not read here.
 */
package cn.ad.code;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class VideoEventListener implements NativeExpressMediaListener {

    public final NativeExpressAdWrapper ad;
    public final NativeExpressAdapter listenerHolder;

    public VideoEventListener(NativeExpressAdWrapper ad, NativeExpressAdapter listenerHolder) {
        this.ad = ad;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
        // The callback is read on each event, so a later change to it takes effect. A null
        // callback drops the event, and the cast requires a NativeAdCallback.
        AdCallback2 callback = ad.owner.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoComplete(ad);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {
        AdCallback2 callback = ad.owner.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoError(ad, error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
        AdCallback2 callback = ad.owner.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoPause(ad);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
        AdCallback2 callback = ad.owner.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoStart(ad);
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
        // The duration is not used; a 0f by 0f size is passed as the render result.
        AdCallback2 callback = ad.owner.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onRenderSuccess(ad, 0f, 0f);
        }
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }

    public void onVideoCached(NativeExpressADView view) {

    }
}
