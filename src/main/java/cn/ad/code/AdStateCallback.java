package cn.ad.code;

/**
 * Marker interface with no methods.
 */
public interface AdStateCallback {
}
