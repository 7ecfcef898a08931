package cn.ad.code;

/**
 * Marker interface with no members.
 */
public interface AdCallbackHost {
}
