/*
 * Wraps a GroMore GMNativeAd as the project's native ad type, acting both as the SDK's
 * native-express listener and as an AdSlotProvider. The constructor registers itself as the ad's
 * listener, caches app info and, for certain image modes, creates a media view with a generated
 * id. Getters read the SDK ad or its cached app info directly, returning null or 0 when the info
 * is absent. registerViewForInteraction must wrap the container in a TTNativeAdView before
 * registering with the SDK, and the media view id set in the constructor decides whether a view
 * binder is supplied. Click and show events go to the slot's callback.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

/**
 * Adapts GroMore native ads to the project's ad interface, and listens for their SDK events.
 */
public class GmNativeExpressAd extends AbstractNativeAd implements GMNativeExpressAdListener, AdSlotProvider {

    /**
     * Underlying SDK ad; most getters call it without a null check.
     */
    public final GMNativeAd nativeAd;
    public final GmNativeSlot adSlot;

    /**
     * Read once in the constructor; every app-detail getter falls back to null or 0 when it is
     * null.
     */
    public GMNativeAdAppInfo appInfo;
    public View mediaView;
    public final double bidPrice;

    /**
     * Stays -1 unless the constructor created a media view; registerViewForInteraction builds a
     * binder only when this is positive.
     */
    public int mediaViewId = -1;

    @Override
    public void setStatusChangeListener(StatusListener listener) {
        // The listener is stored even when the SDK download hook below cannot be attached.
        this.downloadListener = listener;
        try {
            boolean supportsAppDownload = false;
            try {
                // Looks the download listener class up by name, so the hook is attached only when
                // that class is present at runtime.
                Class.forName("com.bytedance.msdk.api.v2.ad.GMAdAppDownloadListener");
                supportsAppDownload = true;
            } catch (Exception ignored) {
            }
            if (supportsAppDownload && nativeAd != null) {
                nativeAd.setAppDownloadListener(new GmAppDownloadListener(this));
            }
        } catch (Throwable ignored) {
        }
    }

    public GmNativeExpressAd(GmNativeSlot adSlot, GMNativeAd nativeAd, double bidPrice) {
        this.adSlot = adSlot;
        this.nativeAd = nativeAd;
        this.bidPrice = bidPrice;
        // Registering here routes the SDK's click and show callbacks to onAdClick and onAdShow.
        nativeAd.setNativeAdListener(this);
        appInfo = nativeAd.getNativeAdAppInfo();
        Context context = adSlot.context;
        if (context == null) {
            // Without a context no media view is made, leaving mediaView null and mediaViewId at
            // -1.
            return;
        }
        // video image modes get a media view
        if (nativeAd.getAdImageMode() == 5 ||
                nativeAd.getAdImageMode() == 15) {
            this.mediaViewId = View.generateViewId();
            this.mediaView = new TTMediaView(context);
            this.mediaView.setId(mediaViewId);
        }
    }

    @Override
    public AdInfo getAdSlot() {
        return adSlot.adItem;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public int getEcpm() {
        if (this.nativeAd != null && this.nativeAd.getShowEcpm() != null) {
            String preEcpm = this.nativeAd.getShowEcpm().getPreEcpm();
            if (preEcpm != null && !TextUtils.isEmpty(preEcpm.trim())) {
                // The SDK value is a string, parsed and truncated: " 12.9 " gives 12. A
                // non-numeric string makes Double.parseDouble throw NumberFormatException out of
                // this method.
                return (int) Double.parseDouble(preEcpm.trim());
            }
        }
        // Used when there is no SDK ad, no show-eCPM object or a blank pre-eCPM value.
        return (int) this.getCurrentEcpm();
    }

    @Override
    public Bitmap getAdLogo() {
        return AdLogoLoader.loadLogo(adSlot.adItem);
    }

    @Override
    public String getAppName() {
        return appInfo != null ? appInfo.getAppName() : null;
    }

    @Override
    public long getAppPackageSize() {
        return appInfo != null ? appInfo.getPackageSizeBytes() : 0;
    }

    @Override
    public String getAppVersion() {
        return appInfo != null ? appInfo.getVersionName() : null;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public String getButtonText() {
        if (TextUtils.isEmpty(this.buttonText)) {
            // The SDK action text is copied in only while no button text is set, so a text set
            // earlier takes priority over it.
            this.buttonText = nativeAd.getActionText();
        }
        return super.getButtonText();
    }

    @Override
    public int getCreativeType() {
        int type = nativeAd.getAdImageMode() | 0x12000000;
        // The image mode is OR-ed with 0x12000000; for example mode 5 gives 0x12000005 =
        // 301989893, which returns 4, while mode 3 returns 301989891 unchanged.
        return type == 50331653 || type == 301989893 || type == 301989903 ? 4 : type;
    }

    @Override
    public String getDesc() {
        return nativeAd.getDescription();
    }

    @Override
    public String getDescriptionUrl() {
        String url = null;
        try {
            if (appInfo != null) url = appInfo.getFunctionDescUrl();
        } catch (Throwable ignored) {
        }
        return url;
    }

    @Override
    public String getDeveloperName() {
        return appInfo != null ? appInfo.getAuthorName() : null;
    }

    @Override
    public int getHeight() {
        return nativeAd.getImageHeight();
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return nativeAd.getImageUrl();
    }

    @Override
    public List getImageUrls() {
        return nativeAd.getImageList();
    }

    @Override
    public int getInteractionType() {
        if (this.nativeAd != null) {
            // SDK type 4 becomes 2, any other type becomes 1, and 0 is returned when there is no
            // SDK ad.
            return this.nativeAd.getInteractionType() == 4 ? 2 : 1;
        }
        return 0;
    }

    @Override
    public Map getPermissionsMap() {
        return appInfo != null ? appInfo.getPermissionsMap() : null;
    }

    @Override
    public String getPermissionsUrl() {
        return appInfo != null ? appInfo.getPermissionsUrl() : null;
    }

    @Override
    public String getPrivacyUrl() {
        return appInfo != null ? appInfo.getPrivacyAgreement() : null;
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public int getUnionType() {
        return AdUnionTypeHelper.adTypeFromParams(adSlot.adItem);
    }

    @Override
    public View getVideoView() {
        return mediaView;
    }

    @Override
    public int getWidth() {
        return nativeAd.getImageWidth();
    }

    public int getSlotId() {
        return adSlot.itemIndex;
    }

    @Override
    public double getBidPrice() {
        return bidPrice;
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void onAdClick() {
        AdCallback2 callback = adSlot.callback;
        if (callback != null) {
            ((AdEventHandler) callback).onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        AdCallback2 callback = adSlot.callback;
        if (callback != null) {
            ((AdEventHandler) callback).onAdShow(this);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams dislikeParams) {
        try {
            AdMarker marker = adSlot.marker;
            if (creativeViews != null && !creativeViews.isEmpty() && clickViews != null) {
                // This adds to the caller's own list, so after the call it also holds the creative
                // views.
                clickViews.addAll(creativeViews);
            }
            super.registerViewForInteraction(container, clickViews, creativeViews, dislikeParams);
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent == null) {
                // The catch at the end swallows this, so a container without a parent ends
                // registration silently without reaching the SDK.
                throw new InvalidParameterException("container has no parent");
            }
            TTNativeAdView splitView = null;
            if (parent instanceof TTNativeAdView) {
                splitView = (TTNativeAdView) parent;
            } else {
                int index = 0;
                int count = parent.getChildCount();
                // Finds the container's slot so the wrapper can take the same position among its
                // siblings.
                while (index < count && parent.getChildAt(index) != container) {
                    index++;
                }
                ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                parent.removeView(container);
                splitView = new TTNativeAdView(container.getContext());
                ViewGroup.LayoutParams fullScreenParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                splitView.addView(container, fullScreenParams);
                // The wrapper gets the container's original layout params and the container fills
                // the wrapper, so on-screen layout is kept. Example: a container at index 2 of a
                // LinearLayout ends up inside a TTNativeAdView at index 2.
                parent.addView(splitView, index, containerParams);
            }
            if (nativeAd != null) {
                Activity activity = AdViewUtils.getActivityFromView(container);
                // Registration needs an Activity; a container not attached to one is left
                // unregistered.
                if (activity != null) {
                    GMViewBinder binder = null;
                    // True only when the constructor created a media view, so ads with other image
                    // modes register with a null binder.
                    if (mediaViewId > 0) {
                        binder = new GMViewBinder
                                .Builder(0)
                                .mediaViewIdId(mediaViewId)
                                .build();
                    }
                    this.nativeAd.registerView(activity, splitView, clickViews, null, binder);
                }
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public void resume() {
        if (nativeAd != null) {
            this.nativeAd.resume();
        }
    }

    @Override
    public void setVideoListener(VideoStateListener listener) {
        if (nativeAd != null) {
            nativeAd.setVideoListener(new GmVideoListener(listener));
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

    }

    @Override
    public void onRenderSuccess(float width, float height) {

    }
}
