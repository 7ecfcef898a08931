package cn.jy.ad.sdk.model;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class VideoOption {

    public int autoPlayPolicy;

    public boolean autoPlayMuted;

    public boolean detailPageMuted;

    public boolean needCoverImage;

    public boolean needProgressBar;

    public boolean enableDetailPage;

    public boolean enableUserControl;

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isDetailPageMuted() {
        return detailPageMuted;
    }

    public boolean isNeedCoverImage() {
        return needCoverImage;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }

    public boolean isEnableDetailPage() {
        return enableDetailPage;
    }

    public boolean isEnableUserControl() {
        return enableUserControl;
    }
}
