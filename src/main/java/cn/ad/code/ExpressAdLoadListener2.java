/*
 * Receives express-ad load results from the Pangle SDK for a BannerAdLoader. On success only the
 * first ad in the list is kept; its interaction and download listeners are attached and rendering
 * is started. Errors and empty results go to the loader's callback as type-3 errors.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ExpressAdLoadListener2 implements TTAdNative.NativeExpressAdListener {

    public final BannerAdLoader expressAd;

    public ExpressAdLoadListener2(BannerAdLoader expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onError(int code, String msg) {
        AdCallback2 callback = expressAd.callback;
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onError(3, code, msg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            // Ads after the first in the list are ignored.
            expressAd.ttExpressAd = ads.get(0);
            expressAd.ttExpressAd.setExpressInteractionListener(new ExpressInteractionListener(expressAd));
            expressAd.ttExpressAd.setDownloadListener(new TtDownloadListener(expressAd));
            // Listeners are attached before render() so that render and interaction events have a
            // receiver.
            expressAd.ttExpressAd.render();
        } else {
            AdCallback2 callback = expressAd.callback;
            if (callback != null) {
                ((RewardAdCallbackAdapter) callback).onError(3, -1002001001, "ads is empty");
            }
        }
    }
}
