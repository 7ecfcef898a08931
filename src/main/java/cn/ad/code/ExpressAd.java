package cn.ad.code;

/**
 * Adds nothing beyond AdInfo2.
 */
public interface ExpressAd extends AdInfo2 {
}
