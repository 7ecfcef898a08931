/*
 * Presents a FeedDelegate as the NativeAd interface. Most members forward straight to the
 * delegate. Listener, binder, dialog and video-option setters first wrap the caller's object in an
 * adapter, and all but the video option also pass this wrapper. The constructor stores this
 * wrapper in AdStorage under "parent" for the delegate, and each registerViewForInteraction
 * overload reports bidding success to the delegate before registering views.
 */
package cn.ad.code;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jy.ad.sdk.ads.nativ.NativeAd;
import cn.jy.ad.sdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdWrapper implements NativeAd {

    /**
     * Set by the constructor; getUnionType is the only member that checks it for null.
     */
    public FeedDelegate delegate;

    public NativeAdWrapper(FeedDelegate impl) {
        this.delegate = impl;
        // Links impl to this wrapper under the key "parent" as part of construction, before any
        // caller can use the wrapper.
        AdStorage.put(impl, "parent", this);
    }

    public UnionType getUnionType() {
        // A null delegate is passed on as 0, so how AdUtils.toUnionType maps 0 decides the result.
        return AdUtils.toUnionType(delegate != null ? delegate.getUnionType() : 0);
    }

    public String getTitle() {
        return delegate.getTitle();
    }

    public int getEcpm() {
        return delegate.getEcpm();
    }

    public String getDesc() {
        return delegate.getDesc();
    }

    public String getIconUrl() {
        return delegate.getIconUrl();
    }

    public Bitmap getAdLogo() {
        return delegate.getAdLogo();
    }

    public String getAdLogoUrl() {
        return delegate.getAdLogoUrl();
    }

    public String getImageUrl() {
        return delegate.getImageUrl();
    }

    public int getCreativeType() {
        return delegate.getCreativeType();
    }

    public int getWidth() {
        return delegate.getWidth();
    }

    public int getHeight() {
        return delegate.getHeight();
    }

    public String getButtonText() {
        return delegate.getButtonText();
    }

    public int getInteractionType() {
        return delegate.getInteractionType();
    }

    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    public long getAppPackageSize() {
        return delegate.getAppPackageSize();
    }

    public String getAppName() {
        return delegate.getAppName();
    }

    public String getDeveloperName() {
        return delegate.getDeveloperName();
    }

    public String getPermissionsUrl() {
        return delegate.getPermissionsUrl();
    }

    public Map getPermissionsMap() {
        return delegate.getPermissionsMap();
    }

    public String getPermissionsInfo() {
        return delegate.getPermissionsInfo();
    }

    public String getPrivacyUrl() {
        return delegate.getPrivacyUrl();
    }

    public int getDownloadStatus() {
        return delegate.getDownloadStatus();
    }

    /**
     * The delegate never gets the caller's listener directly; it sees a DownloadDialogAdapter2
     * that also holds this wrapper.
     */
    public void setDownloadDialogCallBack(final DownloadDialogCallBack listener) {
        delegate.setDownloadDialogCallBack(new DownloadDialogAdapter2(this, listener));
    }

    public String getDescriptionUrl() {
        return delegate.getDescriptionUrl();
    }

    public String getIcpNumber() {
        return delegate.getIcpNumber();
    }

    public Map getExtraInfo() {
        return delegate.getExtraInfo();
    }

    public List getImageUrls() {
        return delegate.getImageUrls();
    }

    public void pauseAppDownload() {
        delegate.pauseAppDownload();
    }

    public void resumeAppDownload() {
        delegate.resumeAppDownload();
    }

    /**
     * Delegates to the three-argument single-view overload with null layout params, which wraps
     * the view in a one-element list and reports bidding success.
     */
    public void registerViewForInteraction(ViewGroup container, View clickableView) {
        this.registerViewForInteraction(container, clickableView, null);
    }

    /**
     * Each overload calls reportBiddingSuccess on every call, so registering the same ad twice
     * reports twice. Creative views and logo params not supplied are passed as null.
     */
    public void registerViewForInteraction(ViewGroup container, List clickableViews) {
        delegate.reportBiddingSuccess(AdStorage.emptyParams());
        delegate.registerViewForInteraction(container, clickableViews, null, null);
    }

    /**
     * The binder is wrapped in ViewBinderAdapter together with this wrapper before it reaches the
     * delegate.
     */
    public void setViewBinder(final ViewBinder binder) {
        delegate.setViewBinder(new ViewBinderAdapter(this, binder));
    }

    public void registerViewForInteraction(ViewGroup container, List clickableViews, List creativeViews) {
        delegate.reportBiddingSuccess(AdStorage.emptyParams());
        delegate.registerViewForInteraction(container, clickableViews, creativeViews, null);
    }

    /**
     * Example: one button becomes the list [button], then goes to the delegate with no creative
     * views and the given layout params.
     */
    public void registerViewForInteraction(ViewGroup container, View clickableView, FrameLayout.LayoutParams layoutParams) {
        List viewList = new ArrayList();
        viewList.add(clickableView);
        delegate.reportBiddingSuccess(AdStorage.emptyParams());
        delegate.registerViewForInteraction(container, viewList, null, layoutParams);
    }

    public void registerViewForInteraction(ViewGroup container, List clickableViews, FrameLayout.LayoutParams layoutParams) {
        delegate.reportBiddingSuccess(AdStorage.emptyParams());
        delegate.registerViewForInteraction(container, clickableViews, null, layoutParams);
    }

    /**
     * The other overloads fill the missing lists or params with null and make the same two
     * delegate calls.
     */
    public void registerViewForInteraction(ViewGroup adContainer, List clickableViews, List creativeViews, FrameLayout.LayoutParams logoLayoutParams) {
        delegate.reportBiddingSuccess(AdStorage.emptyParams());
        delegate.registerViewForInteraction(adContainer, clickableViews, creativeViews, logoLayoutParams);
    }

    public View getVideoView() {
        return delegate.getVideoView();
    }

    public int getProgress() {
        return delegate.getProgress();
    }

    public int getVideoWidth() {
        return delegate.getVideoWidth();
    }

    public int getVideoHeight() {
        return delegate.getVideoHeight();
    }

    public int getDuration() {
        return delegate.getDuration();
    }

    public void startVideo() {
        delegate.startVideo();
    }

    public void stopVideo() {
        delegate.stopVideo();
    }

    public void resumeVideo() {
        delegate.resumeVideo();
    }

    public void pauseVideo() {
        delegate.pauseVideo();
    }

    public void resume() {
        delegate.resume();
    }

    /**
     * Only forwards the release to the delegate; the AdStorage entry made by the constructor is
     * not touched here.
     */
    public void destroy() {
        delegate.destroy();
    }

    public void setVideoOption(VideoOption option) {
        // The VideoOption is converted by wrapping it in VideoOptionConfig; unlike the listener
        // setters, this wrapper is not passed along.
        delegate.setVideoOption(new VideoOptionConfig(option));
    }

    public void setNativeVideoListener(final NativeVideoListener listener) {
        // The delegate calls back into VideoListenerAdapter, which holds both this wrapper and the
        // caller's listener.
        delegate.setVideoListener(new VideoListenerAdapter(this, listener));
    }

    public void setNativeStatusChangeListener(final NativeStatusChangeListener listener) {
        // Same adapter pattern for status changes, via NativeStatusChangeListenerAdapter.
        delegate.setStatusChangeListener(new NativeStatusChangeListenerAdapter(this, listener));
    }

    public String getVideoUrl() {
        return delegate.getVideoUrl();
    }

    public String getHtmlSnippet() {
        return delegate.getHtmlSnippet();
    }
}
