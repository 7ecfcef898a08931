package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads one full-screen video ad for the owner's slot. It runs as a task and also receives the
 * load result.
 */
public class RewardVideoLoadEvent implements Runnable, KsLoadManager.FullScreenVideoAdListener {
    public final RewardLoadSuccessAdapter owner;

    public RewardVideoLoadEvent(RewardLoadSuccessAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A slot id that is not a number leaves posId at 0, and the request is still sent with
        // that id.
        long posId = 0;
        try {
            posId = Long.parseLong(owner.slotId);
        } catch (Exception ignored) {
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(new KsScene.Builder(posId).build(), this);
    }

    @Override
    public void onError(int code, String msg) {
        // Errors are forwarded only when a callback is set; otherwise they are dropped.
        if (owner.loader.callback != null) {
            owner.loader.callback.onError(10, code, msg);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        FullScreenVideoAd3 ad = owner.loader;
        // A null or empty list is reported through onError as a no-match error, so callers see a
        // single failure path.
        if (ads == null || ads.isEmpty()) {
            onError(AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
            return;
        }
        // Only the first ad is kept. Its listener is attached before onAdLoaded, so an ad shown
        // from inside that callback already reports interactions.
        ad.ksFullScreenAd = ads.get(0);
        ad.ksFullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenInteractionListener(ad));
        // The callback must be an AdEventListener4, or this cast throws ClassCastException.
        if (ad.callback != null) {
            ((AdEventListener4) ad.callback).onAdLoaded(ad);
        }
    }
}
