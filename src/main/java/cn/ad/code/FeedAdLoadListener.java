/*
 * Turns a feed load result into TtFeedAdWrapper objects for the owning request's callback. Prices
 * are parsed once, from the first returned ad, and matched to ads by position. An SDK error or an
 * empty result goes to the callback's onError instead.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final CsjFeedAdRequest owner;

    public FeedAdLoadListener(CsjFeedAdRequest request) {
        this.owner = request;
    }

    @Override
    public void onError(int code, String message) {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((FeedAdCallback) callback).onError(18, code, message);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFeedAdLoad(List feedAds) {

        // A null or empty list is reported as an error, not as an empty success.
        if (feedAds != null && !feedAds.isEmpty()) {
            PriceListParser inspector = new PriceListParser(feedAds.get(0));
            List<Double> priceList = inspector.parse();
            List ads = new ArrayList();

            for (int i = 0; i < feedAds.size(); i++) {
                TTFeedAd feedAd = (TTFeedAd) feedAds.get(i);
                if (feedAd != null) {
                    // Null ads are skipped but still use up their index. Ads past the price list
                    // get 0, so three ads with two parsed prices carry p0, p1 and 0.
                    if (i < priceList.size()) {
                        double price = priceList.get(i);
                        TtFeedAdWrapper wrapper = new TtFeedAdWrapper(owner, feedAd, price);
                        ads.add(wrapper);
                    } else {
                        TtFeedAdWrapper wrapper = new TtFeedAdWrapper(owner, feedAd, 0D);
                        ads.add(wrapper);
                    }

                }
            }
            if (owner.callback != null) {
                ((FeedAdCallback) owner.callback).onFeedLoaded(owner, ads);
            }

        } else {
            if (owner.callback != null) {
                ((FeedAdCallback) owner.callback).onError(18, -1003003001, "ads is empty");
            }
        }
    }
}
