package cn.jy.ad.sdk.jyapi;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.List;
import java.util.Map;
import cn.jy.ad.sdk.model.VideoOption;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface JyFeed {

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

    void registerViewForInteraction(ViewGroup container, View clickView);

    void registerViewForInteraction(ViewGroup container, List clickViews);

    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews);

    void registerViewForInteraction(ViewGroup container, View clickView, FrameLayout.LayoutParams logoParams);

    void registerViewForInteraction(ViewGroup container, List clickViews, FrameLayout.LayoutParams logoParams);

    void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams);

    void setVideoOption(VideoOption option);

    void pauseAppDownload();

    void resumeAppDownload();

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    void resume();

    void destroy();

    String getVideoUrl();

    String getHtmlSnippet();

    int getUnionType();

    boolean isValid();

    void reportBiddingSuccess(Map map);

    void reportBiddingFail(Map map);

    void setAdInteractionListener(AdInteractionListener listener);

    void setViewBinder(ViewBinder binder);

    void setDownloadDialogCallBack(DownloadDialogCallBack callBack);

    void setVideoListener(VideoListener listener);

    void setStatusChangeListener(StatusChangeListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    interface ViewBinder {
        View getCustomNativeContainer();
    }

    interface DownloadDialogCallBack {
        void onDownloadDialogClose();
    }

    interface VideoListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();

        void onVideoComplete();

        void onVideoClicked();

        void onVideoError(int code, String msg);
    }

    interface StatusChangeListener {
        void onStatusChanged();
    }
}
