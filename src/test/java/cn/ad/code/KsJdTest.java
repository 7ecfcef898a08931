package cn.ad.code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KsJdTest extends NetworkTestBase {

    @Test
    public void kuaishouServesItsFormatsAndTheRewardReachesTheShell() throws Exception {
        // Network id 10 resolves to KsAdProvider.
        assertTrue(AdSdkHolder.sdk.getSdk(10) instanceof KsAdProvider);
        getAd(10, BannerAdListener.class, 1);
        clickScreen();
        getAd(10, NativeAdListener.class, 2);
        registerAndClickNative();
        getAd(10, NativeExpressAdListener.class, 2);
        showExpressView();
        clickScreen();
        interstitialAndRewardLoadShowAndClick(10);
        expressVideoLoadsShowsAndClicks(10);
        // The reward can arrive several main-loop passes after completion, so this idles up to 20
        // times for it.
        for (int i = 0; i < 20 && !heard.contains("RewardVideoAdListener.onReward"); i++) {
            idle();
        }
        assertHeard("BannerAdListener.onBannerAdLoad", "BannerAdListener.onAdShow", "BannerAdListener.onAdClicked",
                "NativeAdListener.onNativeAdLoad", "NativeAdListener.onAdShow", "NativeAdListener.onAdClicked",
                "NativeExpressAdListener.onNativeExpressAdLoad", "NativeExpressAdListener.onAdShow", "NativeExpressAdListener.onAdClicked",
                "RewardVideoAdListener.onVideoComplete", "RewardVideoAdListener.onReward");
    }

    @Test
    public void pendingKuaishouInitCallbacksAllHearTheOneStart() throws Exception {
        // Forced uninitialised, so both calls below find the start still pending.
        KsSdkHelper.initialized = false;
        final List<String> heard = new ArrayList<String>();
        for (final String name : new String[]{"first", "second"}) {
            // Both callbacks are registered before the start finishes and must each be told once.
            KsSdkHelper.initSdk(activity, "ks-app", "name", new InitCallback() {
                public void onSuccess() {
                    heard.add(name);
                }
            });
        }
        idle();
        assertEquals(2, heard.size());
        // Pending callbacks are removed from the holder once they have been delivered.
        assertTrue(AdManagerHolder.getInstance().entryMap.isEmpty());
        // Once the SDK is initialised, a new callback fires at once, without idling.
        KsSdkHelper.initSdk(activity, "ks-app", "name", new InitCallback() {
            public void onSuccess() {
                heard.add("after");
            }
        });
        assertEquals(3, heard.size());
    }
}
