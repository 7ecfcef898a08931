/*
 * Adapts a loaded JadNativeAd to AbstractNativeAd and listens for its interaction events. Text and
 * images come from the first material item in the ad's data list. Sizes come from the holder's
 * AdInfo and the union type from the holder. Visibility and clicks are forwarded to the holder's
 * callback with this object as the ad. registerViewForInteraction merges already registered views
 * into the list and registers them with the SDK against the container's activity.
 */
package cn.ad.code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdInteractionListener;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedAd extends AbstractNativeAd implements JadNativeAdInteractionListener {
    public final JadNativeAdapter adHolder;
    public final JadNativeAd jadNativeAd;
    /**
     * Null when the data list is null, empty or starts with null; the title, description and image
     * getters then return null.
     */
    public JadMaterialData materialData;

    public NativeFeedAd(JadNativeAdapter adHolder, JadNativeAd jadNativeAd) {
        this.adHolder = adHolder;
        this.jadNativeAd = jadNativeAd;
        if (jadNativeAd.getDataList() != null && !jadNativeAd.getDataList().isEmpty()) {
            if (jadNativeAd.getDataList().get(0) != null) {
                // Only the first item is used, and the cast requires it to be a JadMaterialData.
                this.materialData = (JadMaterialData) jadNativeAd.getDataList().get(0);
            }
        }
    }

    @Override
    public void destroy() {
        if (jadNativeAd != null) {
            jadNativeAd.destroy();
        }
    }

    @Override
    public Bitmap getAdLogo() {
        AdInfo ad = adHolder.adItem;
        JadNativeAd.getLogo();
        // The bitmap returned comes from AdLogoLoader for the holder's AdInfo, not from the static
        // getLogo call above.
        return AdLogoLoader.loadLogo(ad);
    }

    @Override
    public String getButtonText() {
        return super.getButtonText();
    }

    @Override
    public String getDesc() {
        return materialData != null ? materialData.getAdDescription() : null;
    }

    @Override
    public int getHeight() {
        // Image and video dimensions both come from the AdInfo, not from the material.
        return adHolder.adItem.height;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public String getImageUrl() {
        // Returns the first URL of the material's image list, or null when that list is missing or
        // empty.
        List urls = getImageUrls();
        if (urls != null && !urls.isEmpty()) {
            return (String) urls.get(0);
        }
        return null;
    }

    @Override
    public List getImageUrls() {
        return materialData != null ? materialData.getAdImages() : null;
    }

    @Override
    public String getTitle() {
        return materialData != null ? materialData.getAdTitle() : null;
    }

    @Override
    public int getUnionType() {
        return adHolder.getUnionType();
    }

    @Override
    public int getVideoHeight() {
        return adHolder.adItem.height;
    }

    @Override
    public int getVideoWidth() {
        return adHolder.adItem.width;
    }

    @Override
    public int getWidth() {
        return adHolder.adItem.width;
    }

    @Override
    public int getAdType() {

        // Type code reported for this native feed wrapper.
        return 14;
    }

    public int getAdTypeCode() {
        return adHolder.getUnionType();
    }

    @Override
    public int getCreativeType() {
        return 16777219;
    }

    @Override
    public double getBidPrice() {
        // Any Throwable, including a missing extra, yields a bid price of 0.0.
        try {
            return jadNativeAd.getJadExtra().getPrice();
        } catch (Throwable th) {
            return 0.0d;
        }
    }

    @Override
    public void nativeAdBecomeVisible(JadNativeAd ad2) {
        // The callback is read at event time and cast to AdEventHandler, so a callback of another
        // type throws ClassCastException.
        AdCallback2 adCallback = adHolder.callback;
        if (adCallback != null) {
            ((AdEventHandler) adCallback).onAdShow(this);
        }
    }

    @Override
    public void nativeAdDidClick(JadNativeAd jadNativeAd2, View view) {
        AdCallback2 adCallback = adHolder.callback;
        if (adCallback != null) {
            ((AdEventHandler) adCallback).onAdClick(this);
        }
    }

    @Override
    public void nativeAdDidClose(JadNativeAd jadNativeAd2, View view) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainer,
                                           List views,
                                           List alreadyRegisteredList,
                                           FrameLayout.LayoutParams params) {

        // Already registered views are appended to views before both registrations, so views must
        // be a mutable list.
        if (alreadyRegisteredList != null && !alreadyRegisteredList.isEmpty() && views != null) {
            views.addAll(alreadyRegisteredList);
        }
        super.registerViewForInteraction(adContainer, views, alreadyRegisteredList, params);
        if (jadNativeAd != null) {
            // When no activity is found for the container, SDK registration is skipped and only
            // the base class registration applies.
            Activity activity = AdViewUtils.getActivityFromView(adContainer);
            if (activity != null) {
                this.jadNativeAd.registerNativeView(activity, adContainer, views, new ArrayList<>(), this);
            }
        }
    }

    @Override
    public void resume() {
    }
}
