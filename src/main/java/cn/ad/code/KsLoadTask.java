/*
 * When run, requests one native ad from KsAdSDK for the request's slotId and sends the result to a
 * KsNativeLoadListener built around request.loader. A slot id that is null or not a valid long
 * becomes 0 instead of aborting the task.
 */
package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class KsLoadTask implements Runnable {
    public final BiddingSuccessListener request;

    public KsLoadTask(BiddingSuccessListener request) {
        this.request = request;
    }

    @Override
    public void run() {
        long adSlotId;
        try {
            adSlotId = Long.parseLong(request.slotId);
        } catch (Exception e) {
            adSlotId = 0;
        }
        KsScene scene = new KsScene.Builder(adSlotId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsNativeLoadListener(request.loader));
    }
}
