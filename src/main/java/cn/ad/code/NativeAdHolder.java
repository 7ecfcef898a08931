/*
 * Wraps one native ad from the com.kwad SDK as the shared native-ad data type. loadAd starts SDK
 * initialization using fields from the ad item, and render draws ksAd, reporting failures under
 * type 10. Most getters dereference ksAd directly, so they require a loaded ad. Image size and URL
 * come from the first cover image.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdHolder extends NativeAdData2 implements NativeAdData {

    /**
     * SDK ad object, which render checks before drawing; nothing in this class assigns it.
     */
    public KsNativeAd ksAd;
    public View videoView;

    public NativeAdHolder(Context context, AdInfo adItem, RewardAdCallbackAdapter callback) {
        super(context, adItem, callback);
    }

    /**
     * Static entry point that lets other classes trigger the private render.
     */
    public static void startRender(NativeAdHolder adHolder) {
        adHolder.render();
    }

    private void render() {
        try {
            if (ksAd != null) {
                // Rendering goes through AdUtils, with a KsRenderCallback bound to this holder.
                AdUtils.render(context, this, new KsRenderCallback(this));
            } else if (callback != null) {
                // A missing ad and a thrown exception get different error codes, so callers can
                // tell them apart.
                callback.onError(10, 4100102, "render fail");
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(10, 4100103, "render fail");
            }
        }
    }

    @Override
    public View getAdView() {
        return videoView;
    }

    public final KsImage getCoverImage() {
        List<KsImage> imageList = new ArrayList<>();
        try {
            // material type 1 is a video ad, which only has a cover image
            if (ksAd.getMaterialType() == 1) {
                imageList.add(ksAd.getVideoCoverImage());
            } else {
                imageList.addAll(ksAd.getImageList());
            }
        } catch (Throwable ignored) {
        }
        // Video ads yield their cover image and other ads the first image in their list. The
        // result is null when there is no image or the SDK call threw.
        return imageList.size() > 0 ? imageList.get(0) : null;
    }

    @Override
    public void reportBiddingSuccess(Map eventMap) {
        // Both bidding outcomes are forwarded, with the event map, to KsSdkHelper for ksAd.
        KsSdkHelper.reportBidEcpm(ksAd, eventMap);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public Bitmap getAdLogoUrl() {

        return AdLogoLoader.loadLogo(adItem);
    }

    @Override
    public int getImageHeight() {
        KsImage image;
        // Dimensions are 0 when no cover image is available.
        return (image = getCoverImage()) == null ? 0 : image.getHeight();
    }

    @Override
    public int getImageWidth() {
        KsImage image;
        return (image = getCoverImage()) == null ? 0 : image.getWidth();
    }

    @Override
    public String getIconUrl() {
        return ksAd.getAppIconUrl();
    }

    @Override
    public String getDesc() {
        return ksAd.getAdDescription();
    }

    @Override
    public String getImageUrl() {
        KsImage image;
        return (image = getCoverImage()) == null ? null : image.getImageUrl();
    }

    @Override
    public Object getNativeAd() {
        return ksAd;
    }

    @Override
    public String getTitle() {
        // A non-empty product name wins; otherwise the app name is returned, which may itself be
        // empty or null.
        String productName = ksAd.getProductName();
        String appName = ksAd.getAppName();
        if (!TextUtils.isEmpty(productName)) {
            return productName;
        }
        return appName;
    }

    @Override
    public int getVideoHeight() {
        return ksAd.getVideoHeight();
    }

    @Override
    public View getVideoView() {
        View view = null;
        try {
            // The video starts muted with auto-play type 2, and any failure yields a null view.
            KsAdVideoPlayConfig kvc = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(false)
                    .videoAutoPlayType(2)
                    .build();
            view = ksAd.getVideoView(context, kvc);
        } catch (Throwable ignored) {
        }
        return view;
    }

    @Override
    public int getVideoWidth() {
        return ksAd.getVideoWidth();
    }

    @Override
    public void loadAd() {
        AdInfo adItem = this.adItem;
        // The item's description serves as the slot id, while its title and imageUrl are passed as
        // the SDK initialization arguments.
        String slotId = adItem.description;
        KsSdkHelper.initSdk(context, adItem.title, adItem.imageUrl, new BiddingSuccessListener(this, slotId));
    }

    @Override
    public void reportBiddingFail(Map eventMap) {
        KsSdkHelper.reportExposureFailed(ksAd, eventMap);
    }

    @Override
    public int getAdType() {
        // Type 10 matches the type used in error reports, and getAdSourceId reuses it.
        return 10;
    }

    @Override
    public int getAdSourceId() {
        return getAdType();
    }

    @Override
    public int getAdSourceType() {
        return adItem.typeCode;
    }

    @Override
    public String getAdSource() {
        return adItem.sourceTag;
    }

}
