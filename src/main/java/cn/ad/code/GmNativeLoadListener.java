/*
 * Receives native ad load results from the bytedance msdk and reports them to the slot's callback.
 * On success it reads a price list from the first ad, wraps each non-null ad with its price in a
 * GmNativeExpressAd and passes the list to onAdLoaded. On failure it reports source 18 with the
 * SDK's code and message. Nothing is reported while slot.callback is null.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲原生广告加载回调适配器
 * 该类实现了穿山甲SDK的GMNativeAdLoadCallback接口，用于接收广告加载的回调事件
 * 当广告加载成功或失败时，会调用相应的回调方法进行处理
 */
public class GmNativeLoadListener implements GMNativeAdLoadCallback {
    public final GmNativeSlot slot;

    public GmNativeLoadListener(GmNativeSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
        // Prices are read from the first ad only, so an empty list throws at list.get(0).
        if (slot.callback != null) {
            // 解析广告列表中的价格信息
            final List<Double> prices = new PriceListParser(list.get(0)).parse();

            ArrayList sdkList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                GMNativeAd nativeAd = list.get(i);

                if (null != nativeAd) {
                    double price;

                    // Ads beyond the price list get price 0; for example, three ads with two
                    // prices give the third ad 0. The index counts null entries too, so each price
                    // stays matched to its position in the list.
                    if (i >= prices.size()) {
                        price = 0;
                    } else {
                        price = prices.get(i);
                    }

                    // 创建适配器对象并添加到列表中
                    final GmNativeExpressAd adapter = new GmNativeExpressAd(slot, nativeAd, price);

                    sdkList.add(adapter);
                }
            }

            // 调用原生广告加载成功回调
            ((AdEventHandler) slot.callback).onAdLoaded(slot, sdkList);
        }
    }

    @Override
    public void onAdLoadedFail(@NonNull AdError adError) {
        if (slot.callback != null) {
            slot.callback.onError(18, adError.code, adError.message);
        }
    }
}
