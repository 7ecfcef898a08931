package cn.ad.code;

import android.app.Activity;
import android.util.Pair;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;
import cn.jy.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jy.ad.sdk.ads.splash.SplashAd2Listener;
import cn.jy.ad.sdk.ads.splash.SplashAdListener;
import cn.jy.ad.sdk.ads.video.FullScreenVideoAdListener;
import cn.jy.ad.sdk.ads.video.NativeExpressVideoAdListener;
import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.model.AdCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetAdTest {
    /**
     * Every listener type getAd accepts. The expected array in the waterfall test follows this
     * order.
     */
    static final Class[] KINDS = {SplashAdListener.class, SplashAd2Listener.class, BannerAdListener.class,
            InterstitialAdListener.class, RewardVideoAdListener.class, FullScreenVideoAdListener.class,
            NativeAdListener.class, NativeExpressAdListener.class, NativeExpressVideoAdListener.class,
            JyAdNative.SplashAdLoadListener.class, JyAdNative.BannerAdLoadListener.class,
            JyAdNative.InterstitialAdLoadListener.class, JyAdNative.RewardVideoAdLoadListener.class,
            JyAdNative.FullScreenVideoAdLoadListener.class, JyAdNative.FeedAdLoadListener.class,
            JyAdNative.NativeExpressAdLoadListener.class};
    /**
     * Holds the last onError arguments per listener kind. A kind appears only once it has failed.
     */
    final Map<Class, List<Object>> errors = new HashMap<Class, List<Object>>();
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SDK code reads the application context from SpConfig.
        SpConfig.appContext = activity.getApplicationContext();
    }

    /**
     * Dynamic proxy for any listener interface. It records the onError arguments and ignores every
     * other callback.
     */
    Object recorder(final Class kind) {
        return Proxy.newProxyInstance(kind.getClassLoader(), new Class[]{kind}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("onError")) {
                    errors.put(kind, Arrays.asList(args));
                }
                return null;
            }
        });
    }

    void getAdForEveryKind(String slotPrefix) throws Exception {
        for (Class kind : KINDS) {
            Object listener = recorder(kind);
            // Each kind gets its own slot id, so a strategy can be cached per kind.
            AdCode code = new AdCode(slotPrefix + kind.getSimpleName(), 1, 2);
            // Listeners under cn.jy.ad.sdk.ads take a container view as the third argument;
            // JyAdNative load listeners do not.
            Object[] args = kind.getName().startsWith("cn.jy.ad.sdk.ads.")
                    ? new Object[]{activity, code, new FrameLayout(activity), listener}
                    : new Object[]{activity, code, listener};
            Jyadfy.getAd(args);
        }
        // Polls for up to 100 × 50 ms = 5 s until every kind has reported. The main looper is
        // idled each round, since callbacks are posted there.
        for (int i = 0; i < 100 && errors.size() < KINDS.length; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The onError code is the second-to-last argument, and the message is the last.
     */
    static int code(List<Object> args) {
        return (Integer) args.get(args.size() - 2);
    }

    @Test
    public void everyListenerKindHearsTheFailedStrategyRequest() throws Exception {
        // No strategy is cached for these slots and the strategy request fails, so every kind must
        // get -1 with "http error".
        getAdForEveryKind("none-");
        assertEquals(KINDS.length, errors.size());
        for (List<Object> args : errors.values()) {
            assertEquals(-1, code(args));
            assertEquals("http error", args.get(args.size() - 1));
        }
    }

    @Test
    public void cachedStrategyRunsTheWaterfallOfEachFormat() throws Exception {
        // One waterfall level holding a single entry whose PLACEHOLDER field is 99.
        JSONArray levels = new JSONArray().put(new JSONArray().put(new JSONObject().put(StringDecryptor.PLACEHOLDER, 99)));
        for (Class kind : KINDS) {
            AdFactory.adHelper.saveCache("cached-" + kind.getSimpleName(), 5L, levels);
        }
        getAdForEveryKind("cached-");
        // Each format has its own code, and both splash kinds share -2006001. The JyAdNative kinds
        // repeat the codes of their cn.jy.ad.sdk.ads counterparts, with feed matching native.
        int[] expected = {-2006001, -2006001, -2001003, -2002001, -2005001, -2008001, -2003001, -2004001, -2007001,
                -2006001, -2001003, -2002001, -2005001, -2008001, -2003001, -2004001};
        for (int i = 0; i < KINDS.length; i++) {
            List<Object> args = errors.get(KINDS[i]);
            assertEquals(KINDS[i].getSimpleName(), expected[i], code(args));
            // The message is the code followed by the same generic text ErrorCodes uses.
            assertEquals(expected[i] + ":请稍后再试", args.get(args.size() - 1));
        }
    }

    @Test
    public void pairsCarryTheAdCodeAndUnknownListenersGetTheEmptyLoader() {
        // The AdCode's second argument becomes the slot type. A reward listener gives slot mode 4.
        Pair reward = AdListenerFactory.createListenerPair(new Object[]{activity, new AdCode("r", 2, 1), null, recorder(RewardVideoAdListener.class)});
        assertEquals(4, ((AdSlotConfig) reward.first).adSlotMode);
        assertEquals(2, ((AdSlotConfig) reward.first).type);
        // For a feed, the AdCode's third argument becomes count, and the slot mode is 6.
        Pair feed = AdListenerFactory.createAdPair(new Object[]{activity, new AdCode("f", 0, 3), AdUtils.wrapLoadListener(recorder(JyAdNative.FeedAdLoadListener.class))});
        assertEquals(6, ((AdSlotConfig) feed.first).adSlotMode);
        assertEquals(3, ((AdSlotConfig) feed.first).count);
        assertEquals("f", ((AdSlotConfig) feed.first).codeId);
        // SplashAd2Listener is served by an ActivitySplashLoader.
        assertTrue(AdListenerFactory.createListenerPair(new Object[]{activity, new AdCode("s", 0, 1), null, recorder(SplashAd2Listener.class)}).second instanceof ActivitySplashLoader);

        // An object that matches no listener kind falls back to EmptyListener, and createAdPair
        // then returns no slot config.
        assertTrue(AdListenerFactory.createListenerPair(new Object[]{activity, new AdCode("u", 0, 1), null, "x"}).second instanceof EmptyListener);
        Pair unknown = AdListenerFactory.createAdPair(new Object[]{activity, new AdCode("u", 0, 1), "x"});
        assertNull(unknown.first);
        assertTrue(unknown.second instanceof EmptyListener);
    }

    @Test
    public void wrappersHandTheNetworksTheirBiddingKeys() {
        final List<Map> reported = new ArrayList<Map>();
        // Records every map handed to a reportBidding call.
        AdInstance ad = (AdInstance) Proxy.newProxyInstance(AdInstance.class.getClassLoader(), new Class[]{AdInstance.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().startsWith("reportBidding")) {
                    reported.add((Map) args[0]);
                }
                return null;
            }
        });
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(null, ad);
        Map loss = new HashMap();
        loss.put(AdStorage.WIN_PRICE, 300);
        loss.put(AdStorage.WIN_ADN, 3);
        loss.put(AdStorage.LOSS_REASON, 2);
        wrapper.reportBiddingFail(loss);
        // Showing the ad sends a second report, with _wPU 0 and a Long eventTime.
        wrapper.showAd(activity);

        // The wrapper renames the AdStorage keys: WIN_PRICE to _wPU, WIN_ADN to adnId, LOSS_REASON
        // to _wRU.
        assertEquals(300, reported.get(0).get("_wPU"));
        assertEquals(3, reported.get(0).get("adnId"));
        assertEquals(2, reported.get(0).get("_wRU"));
        assertEquals(0, reported.get(1).get("_wPU"));
        assertTrue(reported.get(1).get("eventTime") instanceof Long);
    }

    @Test
    public void aFinishedActivityHearsThatItIsDestroyed() {
        // getAd on a finished activity must fail with SDK_ACTIVITY_IS_DESTROYED instead of
        // loading.
        activity.finish();
        Jyadfy.getAd(new Object[]{activity, new AdCode("gone", 0, 1), new FrameLayout(activity), recorder(BannerAdListener.class)});
        ShadowLooper.idleMainLooper();
        assertEquals(AdErrorCode.SDK_ACTIVITY_IS_DESTROYED.code, code(errors.get(BannerAdListener.class)));
    }
}
