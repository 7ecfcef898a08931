/*
 * Runnable that asks KsAdSDK to load draw ads for the request's tag, read as a numeric position
 * id. Results go to a KsDrawAdListener bound to the request's owner.
 */
package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class KsDrawAdLoader implements Runnable {
    public final ReportSuccessCallback config;

    public KsDrawAdLoader(ReportSuccessCallback requestAdRequest) {
        this.config = requestAdRequest;
    }

    @Override
    public void run() {
        long adId = 0;
        try {
            // A tag that is not a number leaves the position id at 0.
            adId = Long.parseLong(config.tag);
        } catch (Exception ignored) {
        }
        int count = config.position;
        // The count is kept within 1 to 5. For example, a position of 0 requests 1 ad and a
        // position of 8 requests 5 ads.
        if (count < 1) {
            count = 1;
        }
        if (count > 5) { // 单次请求的广告数量限制为1-5条
            count = 5;
        }
        KsScene loadParam = new KsScene.Builder(adId).adNum(count).build();

        KsAdSDK.getLoadManager().loadDrawAd(
                loadParam,
                new KsDrawAdListener(config.owner));
    }

}
