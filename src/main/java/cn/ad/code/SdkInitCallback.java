package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads feed ads. Init success hands this runnable to the owner, and this same object receives the
 * results.
 */
public class SdkInitCallback implements InitCallback, Runnable, KsLoadManager.FeedAdListener {
    public final DelegateAdLoader owner;
    public final String slotId;
    public final int count;

    public SdkInitCallback(DelegateAdLoader owner, String slotId, int count) {
        this.owner = owner;
        this.slotId = slotId;
        this.count = count;
    }

    @Override
    public void onSuccess() {
        owner.load(this);
    }

    @Override
    public void run() {
        // A slot id that does not parse leaves posId at 0.
        long posId = 0;
        try {
            posId = Long.parseLong(slotId);
        } catch (Exception ignored) {
        }
        // The count is clamped to 1..5: 0 or less asks for 1, and 8 asks for 5.
        KsScene scene = new KsScene.Builder(posId).adNum(Math.max(1, Math.min(count, 5))).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, this);
    }

    @Override
    public void onError(int code, String msg) {
        if (owner.callback != null) {
            owner.callback.onError(10, code, msg);
        }
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        // A null or empty result is reported as no match.
        if (ads == null || ads.isEmpty()) {
            onError(AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
            return;
        }
        List items = new ArrayList();
        for (KsFeedAd ad : ads) {
            // Null entries are skipped, so the list can be shorter than the result, or even empty.
            if (ad != null) {
                items.add(new KsFeedAdWrapper(owner, ad));
            }
        }
        // The callback must be a FeedAdCallback, or this cast throws.
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onFeedLoaded(owner, items);
        }
    }
}
