package cn.ad.code;

/**
 * Adds a rank and a placement id to the video ad info.
 */
public interface NativeAd2 extends VideoAdInfo {
    int getRank();

    String getPlacementId();
}
