package cn.ad.code;

/**
 * Has no methods; it only tags implementing types.
 */
public interface RequestCallback {
}
