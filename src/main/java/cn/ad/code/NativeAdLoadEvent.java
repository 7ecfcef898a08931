package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class NativeAdLoadEvent implements Runnable {
    public final AdLoadSuccessAdapter request;

    public NativeAdLoadEvent(AdLoadSuccessAdapter request) {
        this.request = request;
    }

    @Override
    public void run() {
        // A non-numeric slot id leaves the position id at 0 instead of failing.
        long posId = 0;
        try {
            posId = Long.parseLong(request.slotId);
        } catch (Exception ignored) {
        }
        // Requests between 1 and 5 ads: an index of 0 asks for 1, and an index of 9 asks for 5.
        KsScene scene = new KsScene.Builder(posId).adNum(Math.max(1, Math.min(request.index, 5))).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsAdListener(request.loader));
    }
}
