/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public static final int ERROR_NO_AD = 40003;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String msg);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adCount);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    /**
     * This stub makes no network request: any positive posId yields adNum made-up ads, and only a
     * posId at or below zero fails, unlike the Kuaishou SDK, which fetches ads from its server.
     */
    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(ERROR_NO_AD, "no ad");
                    return;
                }
                List<KsNativeAd> ads = new ArrayList<KsNativeAd>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsNativeAd(scene.posId));
                }
                listener.onNativeAdLoad(ads);
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(ERROR_NO_AD, "no ad");
                    return;
                }
                List<KsDrawAd> ads = new ArrayList<KsDrawAd>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsDrawAd(scene.posId));
                }
                listener.onDrawAdLoad(ads);
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(ERROR_NO_AD, "no ad");
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<KsFeedAd>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsFeedAd(scene.posId));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(ERROR_NO_AD, "no ad");
                    return;
                }
                List<KsRewardVideoAd> ads = new ArrayList<KsRewardVideoAd>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsRewardVideoAd(scene.posId));
                }
                listener.onRequestResult(ads.size());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            public void run() {
                if (scene.posId <= 0) {
                    listener.onError(ERROR_NO_AD, "no ad");
                    return;
                }
                List<KsFullScreenVideoAd> ads = new ArrayList<KsFullScreenVideoAd>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsFullScreenVideoAd(scene.posId));
                }
                listener.onFullScreenVideoAdLoad(ads);
            }
        });
    }
}
