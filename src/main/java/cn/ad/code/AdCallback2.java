package cn.ad.code;

/**
 * Marker type for callbacks accepted by the ad loaders.
 */
public interface AdCallback2 extends AdCallbackBase {
}
