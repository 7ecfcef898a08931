package cn.jy.ad.sdk.jyapi;

import java.util.List;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyAdNative {

    interface SplashAdLoadListener {
        void onSplashAdLoad(JySplash ad);

        void onError(int code, String msg);
    }

    interface BannerAdLoadListener {
        void onBannerAdLoad(JyBanner ad);

        void onError(int code, String msg);
    }

    interface InterstitialAdLoadListener {
        void onInterstitialAdLoad(JyInterstitial ad);

        void onError(int code, String msg);
    }

    interface RewardVideoAdLoadListener {
        void onRewardVideoAdLoad(JyRewardVideo ad);

        void onError(int code, String msg);
    }

    interface FullScreenVideoAdLoadListener {
        void onFullScreenVideoAdLoad(JyFullScreenVideo ad);

        void onError(int code, String msg);
    }

    interface FeedAdLoadListener {
        void onFeedAdLoad(List<JyFeed> ads);

        void onError(int code, String msg);
    }

    interface NativeExpressAdLoadListener {
        void onNativeExpressAdLoad(List<JyNativeExpress> ads);

        void onError(int code, String msg);
    }
}
