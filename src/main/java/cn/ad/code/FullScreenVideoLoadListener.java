/*
 * Receives full-screen video load results for a TtFullScreenInterstitialAd. It stores the loaded
 * ad on that owner, attaches its interaction and download listeners, and reports through the
 * owner's AdEventListener4 callback.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final TtFullScreenInterstitialAd owner;

    public FullScreenVideoLoadListener(TtFullScreenInterstitialAd owner) {
        this.owner = owner;
    }

    public void onError(int code, String message) {
        if (this.owner.callback != null) {
            ((AdEventListener4) this.owner.callback).onError(this.owner.getAdType(), code, message);
        }

    }

    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad is ignored without any callback. The ad is stored and wired before onAdLoaded,
        // so the callback finds it ready on the owner.
        if (ad != null) {
            this.owner.fullScreenVideoAd = ad;
            this.owner.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this.owner));
            this.owner.fullScreenVideoAd.setDownloadListener(new TtDownloadListener(this.owner));
            if (this.owner.callback != null) {
                ((AdEventListener4) this.owner.callback).onAdLoaded(this.owner);
            }
        }

    }

    public void onFullScreenVideoCached() {
    }

    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
