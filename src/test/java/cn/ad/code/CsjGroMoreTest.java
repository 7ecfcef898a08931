package cn.ad.code;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;
import cn.jy.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jy.ad.sdk.ads.splash.SplashAdListener;
import cn.jy.ad.sdk.ads.video.NativeExpressVideoAdListener;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CsjGroMoreTest extends NetworkTestBase {

    void viewAndFeedFormatsLoadShowAndClick(int network) throws Exception {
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
    }

    @Test
    public void csjServesEveryFormat() throws Exception {
        assertTrue(AdSdkHolder.sdk.getSdk(3) instanceof AdSdkProvider);
        viewAndFeedFormatsLoadShowAndClick(3);
        fullScreenFormatsLoadShowAndClick(3);
        getAd(3, NativeExpressVideoAdListener.class, 1);
        showExpressView();
        clickScreen();
        assertHeard("NativeExpressVideoAdListener.onNativeExpressVideoAdLoad", "NativeExpressVideoAdListener.onAdShow",
                "NativeExpressVideoAdListener.onAdClicked", "RewardVideoAdListener.onReward");
        assertTrue(AdSdkInitializer2.sSdkInited);
    }

    @Test
    public void groMoreServesEveryFormat() throws Exception {
        assertTrue(AdSdkHolder.sdk.getSdk(18) instanceof CsjGroMoreAdapter);
        viewAndFeedFormatsLoadShowAndClick(18);
        fullScreenFormatsLoadShowAndClick(18);
        assertTrue(GMMediationAdSdk.started);
    }

    List<Object> runInterstitialWaterfall(int mode, List levels) throws Exception {
        final List<Object> got = new ArrayList<Object>();
        AdInstanceLoader loader = new AdInstanceLoader(activity, new AdEventListener4() {
            public void onAdLoaded(AdInstance result) {
                got.add(result);
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }

            public void onAdShow() {
            }

            public void onError(int type, int code, String msg) {
                got.add(code);
            }
        }, mode);
        loader.loadAds("rules", levels);
        idle();
        return got;
    }

    @Test
    public void theHigherPriceWinsAPriceComparingLevel() throws Exception {
        List<Object> got = runInterstitialWaterfall(2, levels(item(3, "csj", 50, 1000), item(18, "gm", 80, 1000)));
        assertEquals(1, got.size());
        assertEquals(18, ((AdItem2) got.get(0)).adItem.directType);
    }

    @Test
    public void aLevelWhoseNetworkHasNoAdFallsThrough() throws Exception {
        List levels = levels(item(18, "", 40, 1000));
        levels.addAll(levels(item(3, "csj", 30, 1000)));
        List<Object> got = runInterstitialWaterfall(3, levels);
        assertEquals(1, got.size());
        assertEquals(30.0, ((AdItem2) got.get(0)).adItem.price, 0);
    }
}
