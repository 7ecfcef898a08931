package cn.ad.code;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapts one loaded feed ad to the internal feed interfaces. App-info, permission, video and
 * download queries return fixed null or 0 values.
 */
public class TtNativeFeedAd extends EcpmHolder implements FeedDelegate, KeyValueStore, TTNativeAd.AdInteractionListener {

    public final ToutiaoFeedLoader owner;
    public final TTFeedAd feedAd;
    /**
     * Holds per-ad values for put and get2. It is a HashMap and is not synchronized.
     */
    public final Map values = new HashMap();
    /**
     * The floor set by setFloorPrice; it starts at 0.
     */
    public double minPrice;

    public TtNativeFeedAd(ToutiaoFeedLoader owner, TTFeedAd feedAd, double price) {
        this.owner = owner;
        this.feedAd = feedAd;
        // A non-positive price falls back to the owner's price, so 0 becomes owner.price.
        setValue(price > 0 ? price : owner.price);
        // The download listener reports to the owner's callback, not to this ad.
        feedAd.setDownloadListener(new TtDownloadListener(owner));
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object get2(String key) {
        return values.get(key);
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Creative clicks are reported as ordinary clicks.
        onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdShow(this);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams) {
        // logoParams is not passed on. This object is registered, so SDK show and click events
        // arrive here.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, this);
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage icon = feedAd.getIcon();
        // A missing icon yields null rather than an exception.
        return icon != null ? icon.getImageUrl() : null;
    }

    @Override
    public String getImageUrl() {
        List urls = getImageUrls();
        // Returns the first image URL, or null when there are none.
        return urls.isEmpty() ? null : (String) urls.get(0);
    }

    @Override
    public List getImageUrls() {
        List urls = new ArrayList();
        List<TTImage> images = feedAd.getImageList();
        // A null image list gives an empty list, never null.
        if (images != null) {
            for (TTImage image : images) {
                urls.add(image.getImageUrl());
            }
        }
        return urls;
    }

    @Override
    public String getButtonText() {
        return feedAd.getButtonText();
    }

    @Override
    public int getCreativeType() {
        // The SDK's image mode is returned as is.
        return feedAd.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(feedAd);
    }

    @Override
    public View getVideoView() {
        return feedAd.getAdView();
    }

    @Override
    public void setVideoListener(VideoStateListener listener) {
    }

    @Override
    public void destroy() {
        // Releases the SDK ad only. The owner is left as it was.
        feedAd.destroy();
    }

    @Override
    public int getUnionType() {
        return owner.getUnionType();
    }

    @Override
    public boolean isValid() {
        // Valid until the owner is destroyed. Nothing here checks the ad's own expiry.
        return !owner.destroyed;
    }

    @Override
    public String getSourceName() {
        return owner.source;
    }

    @Override
    public String getCodeId() {
        return owner.codeId;
    }

    @Override
    public String getAdTitle() {
        return getTitle();
    }

    @Override
    public String getDescription() {
        return getDesc();
    }

    @Override
    public int getEcpm() {
        // The cast truncates toward zero, so 12.9 becomes 12.
        return (int) getValue();
    }

    @Override
    public double getCurrentEcpm() {
        return getValue();
    }

    @Override
    public void setAdjustedPrice(double value) {
        // The adjusted price replaces the stored value, so later getEcpm and getCurrentEcpm calls
        // return it.
        setValue(value);
    }

    @Override
    public double getMinPrice() {
        return minPrice;
    }

    @Override
    public void setFloorPrice(double value) {
        minPrice = value;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getWidth() {
        // Width is 0 when the owner has no item.
        return owner.adItem != null ? owner.adItem.width : 0;
    }

    @Override
    public int getHeight() {
        // Height is 0 when the owner has no item.
        return owner.adItem != null ? owner.adItem.height : 0;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getDeveloperName() {
        return null;
    }

    @Override
    public long getAppPackageSize() {
        return 0;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getPermissionsUrl() {
        return null;
    }

    @Override
    public Map getPermissionsMap() {
        return null;
    }

    @Override
    public String getPermissionsInfo() {
        return null;
    }

    @Override
    public String getDescriptionUrl() {
        return null;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public Map getExtraInfo() {
        return null;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public void setVideoOption(VideoSettings settings) {
    }

    @Override
    public void setViewBinder(ViewProvider provider) {
    }

    @Override
    public void setDownloadDialogCallBack(VoidCallback callback) {
    }

    @Override
    public void setStatusChangeListener(StatusListener listener) {
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void resumeAppDownload() {
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }

    @Override
    public boolean isReady() {
        // Ready means only that the owner is not destroyed.
        return isValid();
    }

    @Override
    public void reportBiddingFail(Map map) {
    }

    @Override
    public void reportBiddingSuccess(Map map) {
    }
}
