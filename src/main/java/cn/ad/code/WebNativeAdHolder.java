package cn.ad.code;

/**
 * ad and webAd both refer to this instance; the other fields start out null.
 */
public class WebNativeAdHolder {
    public final WebNativeAdHolder ad = this;
    public final WebNativeAdHolder webAd = this;
    public ExpressAdImpl dataSource;
    public WebAdView runtime;
    public AdHolder buttonInfo;
}
