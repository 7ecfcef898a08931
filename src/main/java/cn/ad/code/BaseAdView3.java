/*
 * Ad view that wraps its data source in an AdSlot2 and, after the base constructor runs, caches
 * that slot's AdData in adViewState.
 */
package cn.ad.code;

import android.content.Context;

public class BaseAdView3 extends AdViewBase {

    public AdData adViewState;

    public BaseAdView3(Context context, DefaultAdView defaultAdView, AdDataSource adDataSource) {
        this(context, defaultAdView, new AdSlot2(defaultAdView, adDataSource), true);
    }

    public BaseAdView3(Context context, DefaultAdView defaultAdView, AdDataSource adDataSource, boolean adViewBannerType) {
        this(context, defaultAdView, new AdSlot2(defaultAdView, adDataSource), adViewBannerType);
    }

    /**
     * The two shorter constructors default adViewBannerType to true or pass it through; the cast
     * below relies on adItem holding the passed AdSlot2.
     */
    public BaseAdView3(Context context, DefaultAdView defaultAdView, AdSlot2 adSlot, boolean adViewBannerType) {
        super(context, defaultAdView, adSlot, adViewBannerType);
        AdSlot2 adBaseView = (AdSlot2) this.adItem;
        adViewState = adBaseView.getAdData();
    }
}
