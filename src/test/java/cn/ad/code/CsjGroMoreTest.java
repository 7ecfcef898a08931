package cn.ad.code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CsjGroMoreTest extends NetworkTestBase {

    @Test
    public void csjServesEveryFormat() throws Exception {
        // Network 3 is served by AdSdkProvider and 18 by CsjGroMoreAdapter.
        assertTrue(AdSdkHolder.sdk.getSdk(3) instanceof AdSdkProvider);
        viewAndFeedFormatsLoadShowAndClick(3);
        interstitialAndRewardLoadShowAndClick(3);
        fullScreenVideoLoadsShowsAndClicks(3);
        expressVideoLoadsShowsAndClicks(3);
        assertHeard("RewardVideoAdListener.onReward");
        assertTrue(AdSdkInitializer2.sSdkInited);
    }

    @Test
    public void groMoreServesEveryFormat() throws Exception {
        assertTrue(AdSdkHolder.sdk.getSdk(18) instanceof CsjGroMoreAdapter);
        viewAndFeedFormatsLoadShowAndClick(18);
        interstitialAndRewardLoadShowAndClick(18);
        fullScreenVideoLoadsShowsAndClicks(18);
        assertTrue(GMMediationAdSdk.started);
    }

    /**
     * Runs one interstitial waterfall in the given mode. got receives either the loaded AdInstance
     * or the error code, so exactly one entry means exactly one outcome.
     */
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
        // In mode 2 both items sit in one level, and the network-18 item priced 80 beats the one
        // priced 50.
        List<Object> got = runInterstitialWaterfall(2, levels(item(3, "csj", 50, 1000), item(18, "gm", 80, 1000)));
        assertEquals(1, got.size());
        assertEquals(18, ((AdItem2) got.get(0)).adItem.directType);
    }

    @Test
    public void aLevelWhoseNetworkHasNoAdFallsThrough() throws Exception {
        // The first level's network-18 item brings no ad, so mode 3 falls through to the second
        // level, priced 30.
        List levels = levels(item(18, "", 40, 1000));
        levels.addAll(levels(item(3, "csj", 30, 1000)));
        List<Object> got = runInterstitialWaterfall(3, levels);
        assertEquals(1, got.size());
        assertEquals(30.0, ((AdItem2) got.get(0)).adItem.price, 0);
    }
}
