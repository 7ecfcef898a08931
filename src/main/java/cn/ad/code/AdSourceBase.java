package cn.ad.code;

/**
 * A feed delegate that also reports its source type, host and render mode.
 */
public interface AdSourceBase extends FeedDelegate {

    int getSourceType();

    NativeAdHost getHost();

    int getRenderMode();
}
