package cn.ad.code;

/**
 * Base callback; every ad callback can receive an error with a type and code.
 */
public interface AdCallbackBase {

    void onError(int type, int code, String msg);
}
