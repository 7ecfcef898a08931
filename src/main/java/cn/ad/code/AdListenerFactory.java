/*
 * Turns the raw argument array of an ad request into a pair of slot configuration and loader,
 * choosing the loader by the runtime type of the listener passed as the last argument. Both
 * methods read a Context from args[0] and an AdCode from args[1], build the base AdSlotConfig with
 * AdUtils.createSlotConfig, then set adSlotMode and, for some kinds, orientation or ad count
 * before wrapping the listener. createAdPair takes this module's own callback types directly,
 * while createListenerPair first wraps the public SDK listener types in adapters and also needs a
 * ViewGroup container in args[2]. Neither method throws: any failure yields a pair of null config
 * and EmptyListener.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;
import cn.jy.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jy.ad.sdk.ads.splash.SplashAd2Listener;
import cn.jy.ad.sdk.ads.splash.SplashAdListener;
import cn.jy.ad.sdk.ads.video.FullScreenVideoAdListener;
import cn.jy.ad.sdk.ads.video.NativeExpressVideoAdListener;
import cn.jy.ad.sdk.model.AdCode;

public class AdListenerFactory {
    public static final int defaultType = 0;

    /**
     * The instanceof chain is checked top to bottom and the first match wins, so a listener
     * implementing several of these interfaces gets the earliest branch. A listener type that
     * matches no branch leaves pair null and gets the null-config fallback, unlike
     * createListenerPair, which keeps the built config in that case.
     */
    public static Pair createAdPair(Object[] args) {
        Pair pair = null;
        try {
            Context context = (Context) args[0];
            AdCode adCode = (AdCode) args[1];
            // The listener is taken from the last slot whatever the array length, so extra
            // arguments in between are ignored.
            Object adChannelLoader = args[args.length - 1];
            AdSlotConfig adSlotConfig = AdUtils.createSlotConfig(adCode);

            // Splash-style requests choose the loader by context type: an Activity context gets
            // ActivitySplashLoader, any other context TypeThreeAdLoader.
            if (adChannelLoader instanceof ExpressAdInteraction) {
                adSlotConfig.adSlotMode = 5;
                if (context instanceof Activity) {
                    pair = new Pair(adSlotConfig, new ActivitySplashLoader(context, (ExpressAdInteraction) adChannelLoader));
                } else {
                    pair = new Pair(adSlotConfig, new TypeThreeAdLoader(context, (ExpressAdInteraction) adChannelLoader));
                }
            } else if (adChannelLoader instanceof AdCallback3) {
                adSlotConfig.adSlotMode = 1;
                pair = new Pair(adSlotConfig, new AdChannelLoader(context, (AdCallback3) adChannelLoader));
            } else if (adChannelLoader instanceof AdInteractionCallback) {
                // Reward video also copies the code's orientation into type so the loader knows
                // which way to present the video.
                adSlotConfig.adSlotMode = 4;
                adSlotConfig.type = adCode.getOrientation();
                if (context instanceof Activity) {
                    pair = new Pair(adSlotConfig, new ActivityRewardVideoLoader(context, (AdInteractionCallback) adChannelLoader));
                } else {
                    pair = new Pair(adSlotConfig, new ActivityRewardVideoLoader(context, (AdInteractionCallback) adChannelLoader));
                }
            } else if (adChannelLoader instanceof AdEventListener4) {
                adSlotConfig.adSlotMode = 2;
                pair = new Pair(adSlotConfig, new InterstitialAdLoader(context, (AdEventListener4) adChannelLoader));
            } else if (adChannelLoader instanceof FullScreenVideoListener2) {
                adSlotConfig.adSlotMode = 8;
                adSlotConfig.type = adCode.getOrientation();
                pair = new Pair(adSlotConfig, new FullScreenVideoAdLoader(context, (FullScreenVideoListener2) adChannelLoader));
            } else if (adChannelLoader instanceof NativeAdListener2) {
                // Native kinds copy the requested ad count both into the config and into the
                // loader, so both agree on how many ads one request returns.
                adSlotConfig.adSlotMode = 6;
                adSlotConfig.count = adCode.getAdCount();
                pair = new Pair(adSlotConfig, new NativeAdLoader(context, adCode.getAdCount(), (NativeAdListener2) adChannelLoader));
            } else if (adChannelLoader instanceof NativeExpressAdCallback) {
                adSlotConfig.adSlotMode = 6;
                adSlotConfig.count = adCode.getAdCount();
                pair = new Pair(adSlotConfig, new NativeExpressFeedLoader(context, adCode.getAdCount(), (NativeExpressAdCallback) adChannelLoader));
            } else if (adChannelLoader instanceof NativeExpressVideoCallback) {
                adSlotConfig.adSlotMode = 7;
                adSlotConfig.count = adCode.getAdCount();
                pair = new Pair(adSlotConfig, new NativeAdManager(context, adCode.getAdCount(), (NativeExpressVideoCallback) adChannelLoader));
            }
        } catch (Throwable ignore) {
        }
        return pair != null ? pair : new Pair(null, new EmptyListener());
    }

    /**
     * args[2] is cast to ViewGroup, so a non-ViewGroup there sends the call to the fallback, while
     * a null is carried through to the loaders that take a container. Each public listener is
     * wrapped in an adapter before it reaches a loader.
     */
    public static Pair createListenerPair(Object[] args) {
        Pair pair = null;
        try {
            Object[] items = new Object[2];
            Context context = (Context) args[0];
            AdCode adCode = (AdCode) args[1];
            ViewGroup container = (ViewGroup) args[2];
            Object adChannelLoader = args[args.length - 1];
            AdSlotConfig adSlotConfig = AdUtils.createSlotConfig(adCode);
            if (adChannelLoader instanceof SplashAdListener) {
                adSlotConfig.adSlotMode = 5;
                items[0] = adSlotConfig;
                items[1] = new ContainerSplashLoader(context, container, new SplashListenerAdapter((SplashAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof BannerAdListener) {
                adSlotConfig.adSlotMode = 1;
                items[0] = adSlotConfig;
                items[1] = new AdViewContainer(context, container, new BannerAdAdapter((BannerAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof InterstitialAdListener) {
                adSlotConfig.adSlotMode = 2;
                items[0] = adSlotConfig;
                items[1] = new InterstitialAdLoader(context, new InterstitialAdListenerAdapter((InterstitialAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof NativeExpressAdListener) {
                adSlotConfig.adSlotMode = 6;
                adSlotConfig.count = adCode.getAdCount();
                items[0] = adSlotConfig;
                items[1] = new NativeExpressFeedLoader(context, adCode.getAdCount(), new NativeExpressAdListenerAdapter((NativeExpressAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof NativeAdListener) {
                adSlotConfig.adSlotMode = 6;
                adSlotConfig.count = adCode.getAdCount();
                items[0] = adSlotConfig;
                items[1] = new NativeAdLoader(context, adCode.getAdCount(), new NativeAdListenerAdapter((NativeAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof RewardVideoAdListener) {
                adSlotConfig.adSlotMode = 4;
                adSlotConfig.type = adCode.getOrientation();
                items[0] = adSlotConfig;
                // The Activity branch passes the context cast to Activity, selecting the loader's
                // Activity-typed constructor.
                if (context instanceof Activity) {
                    items[1] = new ActivityRewardVideoLoader((Activity) context, new RewardVideoAdListenerAdapter((RewardVideoAdListener) adChannelLoader));
                } else {
                    items[1] = new ActivityRewardVideoLoader(context, new RewardVideoAdListenerAdapter((RewardVideoAdListener) adChannelLoader));
                }
            } else if (adChannelLoader instanceof FullScreenVideoAdListener) {
                adSlotConfig.adSlotMode = 8;
                adSlotConfig.type = adCode.getOrientation();
                items[0] = adSlotConfig;
                items[1] = new FullScreenVideoAdLoader(context, new FullScreenAdRequest((FullScreenVideoAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof NativeExpressVideoAdListener) {
                adSlotConfig.adSlotMode = 7;
                adSlotConfig.count = adCode.getAdCount();
                items[0] = adSlotConfig;
                items[1] = new NativeAdManager(context, adCode.getAdCount(), new NativeExpressVideoAdapter((NativeExpressVideoAdListener) adChannelLoader));
            } else if (adChannelLoader instanceof SplashAd2Listener) {
                adSlotConfig.adSlotMode = 5;
                items[0] = adSlotConfig;
                // Same Activity versus non-Activity split as the splash path in createAdPair, with
                // mode 5 shared by both splash listener types.
                if (context instanceof Activity) {
                    items[1] = new ActivitySplashLoader(context, new SplashAd2ListenerAdapter((SplashAd2Listener) adChannelLoader));
                } else {
                    items[1] = new TypeThreeAdLoader(context, new SplashAd2ListenerAdapter((SplashAd2Listener) adChannelLoader));
                }
            } else {
                items[0] = adSlotConfig;
                items[1] = new EmptyListener();
            }
            // The second element is cast to AdResultCallback2, so any loader chosen above must
            // implement it or the cast fails and the catch returns the null-config fallback.
            pair = new Pair((AdSlotConfig) items[0], (AdResultCallback2) items[1]);
        } catch (Throwable ignore) {
            pair = new Pair(null, new EmptyListener());
        }
        return pair;
    }
}
