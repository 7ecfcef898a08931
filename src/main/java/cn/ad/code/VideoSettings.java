package cn.ad.code;

/**
 * Plain option holder: every flag defaults to false and autoPlayPolicy defaults to 0.
 */
public class VideoSettings {
    public int autoPlayPolicy;
    public boolean autoPlayMuted;
    public boolean detailPageMuted;
    public boolean needCoverImage;
    public boolean needProgressBar;
    public boolean enableDetailPage;
    public boolean enableUserControl;
}
