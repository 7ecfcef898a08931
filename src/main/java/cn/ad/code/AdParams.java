package cn.ad.code;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jy.ad.sdk.jyapi.JyFeed;
import cn.jy.ad.sdk.model.VideoOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts a FeedDelegate to the JyFeed interface. Getters forward straight to the delegate.
 * Listener setters wrap the caller's listener in an adapter that also receives this wrapper.
 */
public class AdParams implements JyFeed {

    public AdParams(FeedDelegate feed, String mutationResult) {
        this.feed = feed;
    }

    public FeedDelegate feed;

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        // The listener is not handed to the delegate. It is kept in AdStorage under this delegate
        // and the "fe" key.
        AdStorage.put(feed, "fe", listener);
    }

    public void destroy() {
        feed.destroy();
    }

    public Bitmap getAdLogo() {
        return feed.getAdLogo();
    }

    public String getAppName() {
        return feed.getAppName();
    }

    public long getAppPackageSize() {
        return feed.getAppPackageSize();
    }

    public String getAppVersion() {
        return feed.getAppVersion();
    }

    public String getDeveloperName() {
        return feed.getDeveloperName();
    }

    public String getPrivacyUrl() {
        return feed.getPrivacyUrl();
    }

    public String getPermissionsUrl() {
        return feed.getPermissionsUrl();
    }

    public Map getPermissionsMap() {
        return feed.getPermissionsMap();
    }

    public String getButtonText() {
        return feed.getButtonText();
    }

    public String getDescriptionUrl() {
        return feed.getDescriptionUrl();
    }

    public String getTitle() {
        return feed.getTitle();
    }

    public String getDesc() {
        return feed.getDesc();
    }

    public String getIconUrl() {
        return feed.getIconUrl();
    }

    public String getImageUrl() {
        return feed.getImageUrl();
    }

    public List getImageUrls() {
        return feed.getImageUrls();
    }

    public int getDownloadStatus() {
        return feed.getDownloadStatus();
    }

    public int getInteractionType() {
        return feed.getInteractionType();
    }

    public String getIcpNumber() {
        return feed.getIcpNumber();
    }

    public int getCreativeType() {
        return feed.getCreativeType();
    }

    public String getVideoUrl() {
        return feed.getVideoUrl();
    }

    public String getHtmlSnippet() {
        return feed.getHtmlSnippet();
    }

    public String getAdLogoUrl() {
        return feed.getAdLogoUrl();
    }

    public int getVideoWidth() {
        return feed.getVideoWidth();
    }

    public int getVideoHeight() {
        return feed.getVideoHeight();
    }

    public int getWidth() {
        return feed.getWidth();
    }

    public int getHeight() {
        return feed.getHeight();
    }

    public int getDuration() {
        return feed.getDuration();
    }

    public int getProgress() {
        return feed.getProgress();
    }

    public Map getExtraInfo() {
        return feed.getExtraInfo();
    }

    public String getPermissionsInfo() {
        return feed.getPermissionsInfo();
    }

    /**
     * The delegate only ever sees the adapter, which gets both this wrapper and the caller's
     * callback.
     */
    public void setDownloadDialogCallBack(DownloadDialogCallBack callBack) {
        feed.setDownloadDialogCallBack(new DownloadDialogAdapter(this, callBack));
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        feed.setStatusChangeListener(new StatusChangeListenerAdapter(this, listener));
    }

    /**
     * Returns 0 when there is no delegate. Most other methods here use feed without a null check.
     */
    public int getUnionType() {
        return feed == null ? 0 : feed.getUnionType();
    }

    public void setVideoListener(VideoListener listener) {
        feed.setVideoListener(new VideoListenerProxy2(this, listener));
    }

    public void setVideoOption(VideoOption videoOption) {
        // The VideoOption is converted to a VideoOptionConfig before it reaches the delegate.
        feed.setVideoOption(new VideoOptionConfig(videoOption));
    }

    /**
     * With no delegate, the ad counts as valid.
     */
    public boolean isValid() {
        return feed == null ? true : feed.isValid();
    }

    public void setViewBinder(ViewBinder binder) {
        feed.setViewBinder(new NativeViewProvider(this, binder));
    }


    /**
     * Passes null layout params, so this ends in the four-argument overload.
     */
    public void registerViewForInteraction(ViewGroup container, List clickableViews,
                                           List creativeViews) {
        registerViewForInteraction(container, clickableViews, creativeViews, null);
    }

    public void registerViewForInteraction(ViewGroup container, View clickableView) {
        registerViewForInteraction(container, clickableView, null);
    }

    /**
     * Every registerViewForInteraction overload reports a bidding success with empty params before
     * it registers the views. Each registration therefore sends one such report.
     */
    public void registerViewForInteraction(ViewGroup container, List clickableViews) {

        feed.reportBiddingSuccess(AdStorage.emptyParams());

        feed.registerViewForInteraction(container, clickableViews, null, null);
    }

    public void registerViewForInteraction(ViewGroup container, List clickableViews,
                                           FrameLayout.LayoutParams layoutParams) {

        feed.reportBiddingSuccess(AdStorage.emptyParams());

        feed.registerViewForInteraction(container, clickableViews, null, layoutParams);
    }

    public void registerViewForInteraction(ViewGroup container, List clickableViews,
                                           List creativeViews, FrameLayout.LayoutParams layoutParams) {

        feed.reportBiddingSuccess(AdStorage.emptyParams());

        feed.registerViewForInteraction(container, clickableViews, creativeViews, layoutParams);
    }

    /**
     * Wraps the single view in a one-element list. A null view becomes a list holding null.
     */
    public void registerViewForInteraction(ViewGroup container, View clickableView, FrameLayout.LayoutParams layoutParams) {

        List views = new ArrayList();
        views.add(clickableView);

        feed.reportBiddingSuccess(AdStorage.emptyParams());

        feed.registerViewForInteraction(container, views, null, layoutParams);

    }

    /**
     * Does nothing without a delegate. The map goes through AdStorage.toParams first.
     */
    public void reportBiddingSuccess(Map result) {

        if (feed != null) {
            feed.reportBiddingSuccess(AdStorage.toParams(result));
        }
    }


    /**
     * Same guard and conversion as reportBiddingSuccess.
     */
    public void reportBiddingFail(Map result) {

        if (feed != null) {
            feed.reportBiddingFail(AdStorage.toParams(result));
        }
    }


    public View getVideoView() {
        return feed.getVideoView();
    }

    public void startVideo() {
        feed.startVideo();
    }

    public void stopVideo() {
        feed.stopVideo();
    }

    public void pauseVideo() {
        feed.pauseVideo();
    }

    public void resumeVideo() {
        feed.resumeVideo();
    }

    public void pauseAppDownload() {
        feed.pauseAppDownload();
    }

    public void resumeAppDownload() {
        feed.resumeAppDownload();
    }

    public void resume() {
        feed.resume();
    }

}
