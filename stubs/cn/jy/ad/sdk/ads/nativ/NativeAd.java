package cn.jy.ad.sdk.ads.nativ;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.List;
import java.util.Map;
import cn.jy.ad.sdk.model.VideoOption;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeAd {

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

    int getEcpm();

    UnionType getUnionType();

    void setViewBinder(ViewBinder binder);

    void setDownloadDialogCallBack(DownloadDialogCallBack callBack);

    void setNativeVideoListener(NativeVideoListener listener);

    void setNativeStatusChangeListener(NativeStatusChangeListener listener);

    enum UnionType {
    }

    interface ViewBinder {
        View getCustomNativeContainer();
    }

    interface DownloadDialogCallBack {
        void onDownloadDialogClose();
    }

    interface NativeVideoListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();

        void onVideoComplete();

        void onVideoClicked();

        void onVideoError(int type, int code, String msg);
    }

    interface NativeStatusChangeListener {
        void onStatusChanged();
    }
}
