/*
 * Turns express feed load results into FeedAdCallback calls on the owning ExpressNativeAdLoader.
 * Each returned ad is wrapped in an ExpressNativeAd bound to that owner, and the whole list is
 * delivered in one onFeedLoaded call.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final ExpressNativeAdLoader owner;

    public ExpressAdLoadListener(ExpressNativeAdLoader owner) {
        this.owner = owner;
    }

    /**
     * Load errors are forwarded with the same leading argument 3 as the empty-list case; with no
     * callback the error is dropped.
     */
    public void onError(int code, String message) {
        if (this.owner.callback != null) {
            ((FeedAdCallback) this.owner.callback).onError(3, code, message);
        }

    }

    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        ArrayList nativeAdWrapperList;
        // A null list and an empty list both become an error, so onFeedLoaded never receives an
        // empty list.
        if (ads != null && !ads.isEmpty()) {
            nativeAdWrapperList = new ArrayList<>();
            Iterator<TTNativeExpressAd> iterator = ads.iterator();
            while (iterator.hasNext()) {
                TTNativeExpressAd ad = iterator.next();
                ExpressNativeAd nativeAd = new ExpressNativeAd(owner, ad);
                nativeAdWrapperList.add(nativeAd);
            }

            if (this.owner.callback != null) {
                ((FeedAdCallback) this.owner.callback).onFeedLoaded(this.owner, nativeAdWrapperList);
            }
        } else if (this.owner.callback != null) {
            ((FeedAdCallback) this.owner.callback).onError(3, -1006001001, "ads is empty");
        }

    }
}
