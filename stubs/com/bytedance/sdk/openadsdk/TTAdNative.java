package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTAdNative {

    private static final int NO_AD = 20001;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * The timeout is ignored in this stub; the SDK fails the load when it runs out.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            public void run() {
                // Only an empty code id fails here, and no request is made; the SDK fetches the ad
                // over the network and can fail for other reasons.
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
                    return;
                }
                CSJSplashAd ad = new CSJSplashAd(context, slot.getCodeId());
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTNativeExpressAd(context, slot, i));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<TTFeedAd>();
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(context, slot, i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadDrawFeedAd(final AdSlot slot, final DrawFeedAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                List<TTDrawFeedAd> ads = new ArrayList<TTDrawFeedAd>();
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTDrawFeedAd(context, slot, i));
                }
                listener.onDrawFeedAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }
}
