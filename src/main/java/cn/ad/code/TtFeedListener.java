/*
 * Turns feed ad load results from the com.bytedance SDK into wrapped ads for the owning loader's
 * callback, which must be an AdEventHandler. Errors are passed on with the loader's ad type. A
 * null or empty list becomes an error with a fixed code and the message "ads is empty".
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class TtFeedListener implements TTAdNative.FeedAdListener {

    public final ToutiaoFeedLoader owner;

    public TtFeedListener(ToutiaoFeedLoader cooperation) {
        this.owner = cooperation;
    }

    public void onError(int errorCode, String message) {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onError(owner.getAdType(), errorCode, message);
        }
    }

    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            List<Double> priceList = null;
            // For feed-type loaders only, prices are parsed once from the first ad and then
            // applied by index to the whole batch.
            if (owner.isFeedType()) {
                TTFeedAd ad = ads.get(0);
                priceList = new PriceListParser(ad).parse();
            }

            List adList = new ArrayList<>();
            for (int i = 0; i < ads.size(); i++) {
                TTFeedAd ad = ads.get(i);
                double price;
                // Ads beyond the parsed price list, and every ad from a non-feed loader, get price
                // 0.0. For example, three ads with two parsed prices give the third ad 0.0.
                if (owner.isFeedType() && i < priceList.size()) {
                    price = priceList.get(i);
                    adList.add(new TtNativeFeedAd(owner, ad, price));
                } else {
                    adList.add(new TtNativeFeedAd(owner, ad, 0.0));
                }
            }
            if (owner.callback != null) {
                ((AdEventHandler) owner.callback).onAdLoaded(owner, adList);
            }
        } else {
            if (owner.callback != null) {
                ((AdEventHandler) owner.callback).onError(owner.getAdType(), -1003002001, "ads is empty");
            }
        }
    }
}
