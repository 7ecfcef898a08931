package cn.ad.code;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jy.ad.sdk.ads.interstitial.InterstitialAd;
import cn.jy.ad.sdk.ads.interstitial.InterstitialAdListener;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JdTest extends NetworkTestBase {

    @Test
    public void jdServesSplashBannerAndBothFeedKinds() throws Exception {
        // Network id 19 resolves to JdAdProvider.
        assertTrue(AdSdkHolder.sdk.getSdk(19) instanceof JdAdProvider);
        viewAndFeedFormatsLoadShowAndClick(19);
    }

    @Test
    public void jdInterstitialShowsItsSelfRenderedCardInADialog() throws Exception {
        // JD's interstitial is drawn into a Dialog. Clicking every view and then dismissing must
        // raise load, show, click and close.
        getAd(19, InterstitialAdListener.class, 1);
        ((InterstitialAd) loaded.get(loaded.size() - 1)).showAd(activity);
        // Runs the show work posted to the main looper before the dialog is looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickAll(dialog.getWindow().getDecorView());
        idle();
        dialog.dismiss();
        idle();
        assertHeard("InterstitialAdListener.onInterstitialAdLoad", "InterstitialAdListener.onAdShow",
                "InterstitialAdListener.onAdClicked", "InterstitialAdListener.onAdClosed");
    }
}
