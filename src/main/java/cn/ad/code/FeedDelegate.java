package cn.ad.code;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

/**
 * Accessor contract for one feed ad, on top of the video info interface. The getters cover the
 * creative, the app-download disclosure fields and the video metadata. The remaining methods bind
 * views, set listeners and drive download and playback. Raw List and Map types leave element types
 * to implementations.
 */
public interface FeedDelegate extends VideoAdInfo {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List getImageUrls();

    String getAdLogoUrl();

    Bitmap getAdLogo();

    String getButtonText();

    int getCreativeType();

    int getInteractionType();

    int getWidth();

    int getHeight();

    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    long getAppPackageSize();

    String getPrivacyUrl();

    String getPermissionsUrl();

    Map getPermissionsMap();

    String getPermissionsInfo();

    String getDescriptionUrl();

    String getIcpNumber();

    int getDownloadStatus();

    int getProgress();

    Map getExtraInfo();

    View getVideoView();

    int getVideoWidth();

    int getVideoHeight();

    int getDuration();

    String getVideoUrl();

    String getHtmlSnippet();

    int getUnionType();

    boolean isValid();

    /**
     * Takes the container, separate click and creative view lists, and layout params for the ad
     * logo.
     */
    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams);

    void setVideoOption(VideoSettings settings);

    void setViewBinder(ViewProvider provider);

    void setDownloadDialogCallBack(VoidCallback callback);

    void setVideoListener(VideoStateListener listener);

    void setStatusChangeListener(StatusListener listener);

    void pauseAppDownload();

    void resumeAppDownload();

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    void resume();

    void destroy();
}
