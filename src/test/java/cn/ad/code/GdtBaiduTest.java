package cn.ad.code;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jy.ad.sdk.ads.video.FullScreenVideoAdListener;
import cn.jy.ad.sdk.jyapi.JyAdNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GdtBaiduTest extends NetworkTestBase {

    @Test
    public void gdtServesEveryFormatButFullScreenVideo() throws Exception {
        // Network id 2 resolves to GdtAdFactory.
        assertTrue(AdSdkHolder.sdk.getSdk(2) instanceof GdtAdFactory);
        viewAndFeedFormatsLoadShowAndClick(2);
        interstitialAndRewardLoadShowAndClick(2);
        expressVideoLoadsShowsAndClicks(2);
        // Network 2 has no full-screen video, so this request must end in onError.
        getAd(2, FullScreenVideoAdListener.class, 1);
        assertHeard("FullScreenVideoAdListener.onError");
    }

    @Test
    public void baiduServesEveryFormat() throws Exception {
        // Network id 8 resolves to BaiduAdFactory.
        assertTrue(AdSdkHolder.sdk.getSdk(8) instanceof BaiduAdFactory);
        viewAndFeedFormatsLoadShowAndClick(8);
        interstitialAndRewardLoadShowAndClick(8);
        fullScreenVideoLoadsShowsAndClicks(8);
        expressVideoLoadsShowsAndClicks(8);
    }

    InterstitialAdWrapper loadInterstitial(int network) throws Exception {
        // The wrapper just loaded is the last one in loaded.
        getAd(network, JyAdNative.InterstitialAdLoadListener.class, 1);
        return (InterstitialAdWrapper) loaded.get(loaded.size() - 1);
    }

    /**
     * The loss report uses the shared AdStorage keys; each network's wrapper translates them.
     */
    static Map loss(int winPrice, int reason, int winAdn) {
        Map map = new HashMap();
        map.put(AdStorage.WIN_PRICE, winPrice);
        map.put(AdStorage.LOSS_REASON, reason);
        map.put(AdStorage.WIN_ADN, winAdn);
        return map;
    }

    @Test
    public void biddingResultsReachTheNetworksWinAndLossCalls() throws Exception {
        InterstitialAdWrapper gdt = loadInterstitial(2);
        // Network 2 gets loss reason 3 as its own code 101, and the winning price passes through
        // unchanged.
        gdt.reportBiddingFail(loss(300, 3, 8));
        Map gdtLoss = ((GdtInterstitialAd) gdt.ad).interstitialAd.lossNotice;
        assertEquals(101, gdtLoss.get("lossReason"));
        assertEquals(300, gdtLoss.get("winPrice"));
        Map win = new HashMap();
        win.put(AdStorage.WIN_PRICE, 500);
        win.put(AdStorage.LOSS_PRICE, 200);
        // The win notice maps WIN_PRICE to expectCostPrice and LOSS_PRICE to highestLossPrice.
        gdt.reportBiddingSuccess(win);
        assertEquals(500, ((GdtInterstitialAd) gdt.ad).interstitialAd.winNotice.get("expectCostPrice"));
        assertEquals(200, ((GdtInterstitialAd) gdt.ad).interstitialAd.winNotice.get("highestLossPrice"));

        InterstitialAdWrapper baidu = loadInterstitial(8);
        // Network 8 gets the winning price as ecpm, and loss reason 1 becomes 203.
        baidu.reportBiddingFail(loss(300, 1, 10));
        Map baiduLoss = ((ExpressInterstitialAdWrapper) baidu.ad).interstitialAd.failParams;
        assertEquals("300", String.valueOf(baiduLoss.get("ecpm")));
        assertEquals("203", String.valueOf(baiduLoss.get("reason")));
    }

    @Test
    public void gdtRewardVideoPassesServerSideVerification() throws Exception {
        // The reward video's server-side verification options carry "2" as both user id and custom
        // data.
        getAd(2, RewardVideoAdListener.class, 1);
        RewardVideoAD sdkAd = ((RewardVideoAdapter) ((RewardVideoAdWrapper) loaded.get(0)).ad).rewardVideoAd;
        assertEquals("2", sdkAd.options.userId);
        assertEquals("2", sdkAd.options.customData);
    }
}
