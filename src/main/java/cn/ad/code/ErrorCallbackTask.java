/*
 * Runnable that reports the activity-destroyed error code from AdErrorCode with a fixed message. A
 * null listener means nothing happens.
 */
package cn.ad.code;

import cn.jy.ad.sdk.ads.CommonListener;

public class ErrorCallbackTask implements Runnable {

    public final CommonListener listener;

    public ErrorCallbackTask(CommonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(0, AdErrorCode.SDK_ACTIVITY_IS_DESTROYED.code,
                    "Context为空或Activity已销毁");
        }
    }
}
