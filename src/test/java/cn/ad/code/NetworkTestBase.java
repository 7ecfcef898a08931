package cn.ad.code;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;
import cn.jy.ad.sdk.ads.interstitial.InterstitialAd;
import cn.jy.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeAd;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAd;
import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jy.ad.sdk.ads.splash.SplashAdListener;
import cn.jy.ad.sdk.ads.video.FullScreenVideoAd;
import cn.jy.ad.sdk.ads.video.FullScreenVideoAdListener;
import cn.jy.ad.sdk.ads.video.NativeExpressVideoAdListener;
import cn.jy.ad.sdk.model.AdCode;
import cn.jy.ad.sdk.model.JyConfig;

import static org.junit.Assert.assertTrue;

/**
 * Plays the shell against one ad network's stand-in: caches a one-item strategy for the network,
 * asks for an ad through Jyadfy.getAd and records what the shell's listener hears.
 */
public abstract class NetworkTestBase {
    /**
     * Each proxy call except the Object methods adds "ListenerSimpleName.methodName" here, in call
     * order, for assertHeard to search.
     */
    final List<String> heard = new ArrayList<String>();
    /**
     * Holds the first argument of every callback whose name ends in "Load". The helpers treat the
     * last entry as the ad that was just loaded.
     */
    final List<Object> loaded = new ArrayList<Object>();
    Activity activity;
    FrameLayout container;

    @Before
    public void setUpShell() {
        Jyadfy.init(new Object[]{RuntimeEnvironment.getApplication(), new JyConfig("1000001", "user-1", 7), null});
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * The listener answers equals, hashCode and toString itself without recording them. equals is
     * always false, hashCode 0 and toString "listener".
     */
    Object listener(final Class kind) {
        return Proxy.newProxyInstance(kind.getClassLoader(), new Class[]{kind}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? Boolean.FALSE : method.getName().equals("hashCode") ? 0 : "listener";
                }
                heard.add(kind.getSimpleName() + "." + method.getName());
                // Any callback ending in "Load" is taken to carry the loaded ad or ad list as its
                // first argument.
                if (method.getName().endsWith("Load")) {
                    loaded.add(args[0]);
                }
                return null;
            }
        });
    }

    void getAd(int network, Class kind, int count) throws Exception {
        // The slot differs per network and listener kind, so strategies cached for one test call
        // never replace another's. For example, network 8 with BannerAdListener gives
        // "net8-BannerAdListener".
        String slot = "net" + network + "-" + kind.getSimpleName();
        // The strategy has one level holding one item, whose placeholder key carries the network
        // number.
        JSONArray levels = new JSONArray().put(new JSONArray().put(new JSONObject().put(StringDecryptor.PLACEHOLDER, network)));
        AdFactory.adHelper.saveCache(slot, 5L, levels);
        // This is the four-element form: activity, ad code, container and listener.
        Jyadfy.getAd(new Object[]{activity, new AdCode(slot, 1, count), container, listener(kind)});
        idle();
    }

    /**
     * Ten rounds of a 10 ms sleep and a main-looper drain give about 100 ms of real time.
     * Background work can post back in that time, and the drain runs what it posted. Work that
     * takes longer is not seen by the caller.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Children are visited last to first before their parent. Every view with a click listener is
     * clicked, so one call can fire several clicks.
     */
    static void clickAll(View view) {
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                clickAll(((ViewGroup) view).getChildAt(i));
            }
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        }
    }

    void clickScreen() throws Exception {
        clickAll(activity.getWindow().getDecorView());
        idle();
    }

    void assertHeard(String... events) {
        for (String event : events) {
            assertTrue(event + " in " + heard, heard.contains(event));
        }
    }

    /** Loads an interstitial and a reward video from the network, shows them and clicks them. */
    void interstitialAndRewardLoadShowAndClick(int network) throws Exception {
        getAd(network, InterstitialAdListener.class, 1);
        ((InterstitialAd) loaded.get(loaded.size() - 1)).showAd(activity);
        getAd(network, RewardVideoAdListener.class, 1);
        ((RewardVideoAd) loaded.get(loaded.size() - 1)).show(activity);
        idle();
        clickScreen();
        assertHeard("InterstitialAdListener.onInterstitialAdLoad", "InterstitialAdListener.onAdShow", "InterstitialAdListener.onAdClicked",
                "RewardVideoAdListener.onRewardVideoAdLoad", "RewardVideoAdListener.onAdShow", "RewardVideoAdListener.onAdClicked");
    }

    void fullScreenVideoLoadsShowsAndClicks(int network) throws Exception {
        getAd(network, FullScreenVideoAdListener.class, 1);
        ((FullScreenVideoAd) loaded.get(loaded.size() - 1)).showAd(activity);
        idle();
        clickScreen();
        assertHeard("FullScreenVideoAdListener.onFullScreenVideoAdLoad", "FullScreenVideoAdListener.onAdShow", "FullScreenVideoAdListener.onAdClicked");
    }

    /** Loads splash and banner into the container and the two feed kinds, shows them and clicks them. */
    void viewAndFeedFormatsLoadShowAndClick(int network) throws Exception {
        // Taken before any load, so the final check only needs the queue to have grown.
        int queued = queuedEvents();
        getAd(network, SplashAdListener.class, 1);
        getAd(network, BannerAdListener.class, 1);
        clickScreen();
        getAd(network, NativeAdListener.class, 2);
        registerAndClickNative();
        getAd(network, NativeExpressAdListener.class, 2);
        showExpressView();
        clickScreen();
        assertHeard("SplashAdListener.onSplashAdLoad", "SplashAdListener.onAdShow", "SplashAdListener.onAdClicked",
                "BannerAdListener.onBannerAdLoad", "BannerAdListener.onAdShow", "BannerAdListener.onAdClicked",
                "NativeAdListener.onNativeAdLoad", "NativeAdListener.onAdShow", "NativeAdListener.onAdClicked",
                "NativeExpressAdListener.onNativeExpressAdLoad", "NativeExpressAdListener.onAdShow", "NativeExpressAdListener.onAdClicked");
        assertTrue(queuedEvents() > queued);
    }

    /** The reported events waiting in the event queue (sending them to the hidden address fails). */
    int queuedEvents() throws Exception {
        String[] batch = MessageProcessor.instance.database.queryEvents("tk", 1000);
        // A null batch counts as nothing queued. Otherwise the second element is a JSON array of
        // events.
        return batch == null ? 0 : new JSONArray(batch[1]).length();
    }

    void expressVideoLoadsShowsAndClicks(int network) throws Exception {
        getAd(network, NativeExpressVideoAdListener.class, 1);
        showExpressView();
        clickScreen();
        assertHeard("NativeExpressVideoAdListener.onNativeExpressVideoAdLoad", "NativeExpressVideoAdListener.onAdShow",
                "NativeExpressVideoAdListener.onAdClicked");
    }

    /** Registers the first self-rendered ad of a loaded list on a card with one button and clicks it. */
    void registerAndClickNative() throws Exception {
        // Feed listeners hand over a list. Only its first ad is used, even though two were asked
        // for.
        NativeAd ad = (NativeAd) ((List) loaded.get(loaded.size() - 1)).get(0);
        FrameLayout card = new FrameLayout(activity);
        View button = new View(activity);
        card.addView(button);
        container.addView(card);
        List clickViews = new ArrayList();
        clickViews.add(button);
        ad.registerViewForInteraction(card, clickViews);
        // The idle lets registration finish before the button is clicked.
        idle();
        button.performClick();
        idle();
    }

    /** Adds the first view of a loaded express list to the screen. */
    void showExpressView() throws Exception {
        container.addView((View) ((List) loaded.get(loaded.size() - 1)).get(0));
        idle();
    }

    static List levels(AdInfo... firstLevel) {
        // Builds a single waterfall level holding the given items in order.
        List level = new ArrayList();
        for (AdInfo info : firstLevel) {
            level.add(info);
        }
        List levels = new ArrayList();
        levels.add(level);
        return levels;
    }

    /**
     * The timeout argument is stored in cacheTime, and the code id goes in description.
     */
    static AdInfo item(int network, String codeId, double price, long timeout) {
        AdInfo info = new AdInfo();
        info.directType = network;
        info.typeCode = 2;
        info.title = "app" + network;
        info.description = codeId;
        info.price = price;
        info.cacheTime = timeout;
        return info;
    }
}
