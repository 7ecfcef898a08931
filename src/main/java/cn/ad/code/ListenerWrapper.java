package cn.ad.code;

import cn.jy.ad.sdk.IJySDKListener;

/**
 * Wraps an SDK listener so that a null listener, or any Throwable the callback throws, never
 * reaches the caller.
 */
public class ListenerWrapper {
    public final IJySDKListener listener;

    public ListenerWrapper(IJySDKListener listener) {
        this.listener = listener;
    }

    public void onSuccess() {
        try {
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Throwable ignored) {
        }
    }

    public void onFailed(String msg) {
        try {
            if (listener != null) {
                listener.onFailed(msg);
            }
        } catch (Throwable ignored) {
        }
    }
}
