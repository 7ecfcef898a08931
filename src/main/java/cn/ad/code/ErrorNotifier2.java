/*
 * Runnable that sends an AdError to the owner's native ad callback as onError, with type 2 and the
 * error's code and message. An exception from the callback, including the one from a null
 * callback, is swallowed.
 */
package cn.ad.code;

import com.qq.e.comm.util.AdError;

public class ErrorNotifier2 implements Runnable {

    public final NativeExpressAdListener owner;
    public final AdError error;

    public ErrorNotifier2(final NativeExpressAdListener owner, final AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            ((NativeAdCallback) this.owner.ad.callback).onError(2, this.error.getErrorCode(), this.error.getErrorMsg());
        }
        catch (Exception ex) {}
    }
}
