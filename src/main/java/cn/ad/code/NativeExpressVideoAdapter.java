package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.ads.video.NativeExpressVideoAdListener;

import java.util.List;

/**
 * Turns item video events into the listener's view-based calls. Each call is skipped when the
 * listener is null.
 */
public class NativeExpressVideoAdapter implements NativeExpressVideoCallback {
    public final NativeExpressVideoAdListener listener;

    public NativeExpressVideoAdapter(NativeExpressVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdsLoaded(List list) {
        // Renders every ad and reports it as a bidding winner before handing over the views.
        if (listener != null) {
            listener.onNativeExpressVideoAdLoad(NativeExpressAdListenerAdapter.renderViews(list));
        }
    }

    @Override
    public void onAdsLoaded(VideoAdBase ad, List items) {
    }

    @Override
    public void onError(int type, int code, String msg) {
        if (listener != null) {
            listener.onError(type, code, msg);
        }
    }

    @Override
    public void onAdError(NativeExpressAd ad, int code, String message) {
        // Item errors are forwarded as ad errors, not as render failures.
        if (listener != null) {
            listener.onAdError(ad.getNativeExpressView(), code, message);
        }
    }

    @Override
    public void onAdShow(NativeExpressAd ad, View adView) {
        if (listener != null) {
            // Passes on the view given with the event, not the ad's own view.
            listener.onAdShow(adView);
        }
    }

    @Override
    public void onAdClick(NativeExpressAd ad) {
        if (listener != null) {
            listener.onAdClicked(ad.getNativeExpressView());
        }
    }

    @Override
    public void onAdExpired(NativeExpressAd ad) {
        if (listener != null) {
            listener.onAdExpired(ad.getNativeExpressView());
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
        if (listener != null) {
            listener.onRenderSuccess(ad.getNativeExpressView(), width, height);
        }
    }

    @Override
    public void onVideoLoad(NativeExpressAd ad) {
        if (listener != null) {
            listener.onVideoLoad(ad.getNativeExpressView());
        }
    }

    @Override
    public void onVideoStart(NativeExpressAd ad) {
        if (listener != null) {
            listener.onVideoStart(ad.getNativeExpressView());
        }
    }

    @Override
    public void onVideoContinue(NativeExpressAd ad) {
        if (listener != null) {
            // Continue is forwarded as resume.
            listener.onVideoResume(ad.getNativeExpressView());
        }
    }

    @Override
    public void onVideoPause(NativeExpressAd ad) {
        if (listener != null) {
            listener.onVideoPause(ad.getNativeExpressView());
        }
    }

    @Override
    public void onVideoComplete(NativeExpressAd ad) {
        if (listener != null) {
            listener.onVideoComplete(ad.getNativeExpressView());
        }
    }

    @Override
    public void onVideoError(NativeExpressAd ad, int code, String message) {
        if (listener != null) {
            listener.onVideoError(ad.getNativeExpressView(), code, message);
        }
    }

    @Override
    public void onVideoProgress(NativeExpressAd ad, long progress, long duration) {
        if (listener != null) {
            listener.onVideoProgress(ad.getNativeExpressView(), progress, duration);
        }
    }
}
