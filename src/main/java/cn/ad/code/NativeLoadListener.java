/*
 * Receives JAD native ad load results for a NativeAdLoader and passes them to its
 * NativeLoadCallback. Failures go out as onError with type 19. A success goes out as a one-item
 * list that wraps the loader's nativeResult.
 */
package cn.ad.code;

import com.jd.ad.sdk.nativead.JADNativeLoadListener;

import java.util.ArrayList;

public class NativeLoadListener implements JADNativeLoadListener {

    public final NativeAdLoader owner;

    public NativeLoadListener(NativeAdLoader nativeAdLoader) {
        this.owner = nativeAdLoader;
    }

    @Override
    public void onLoadFailure(int code, String msg) {
        final NativeLoadCallback nativeLoadCallback = (NativeLoadCallback) this.owner.callback;
        if (nativeLoadCallback != null) {
            nativeLoadCallback.onError(19, code, msg);
        }
    }

    @Override
    public void onLoadSuccess() {
        // A success is dropped silently when nativeResult has not been set, so the loader must
        // store it before this callback runs.
        if (this.owner.callback != null && this.owner.nativeResult != null) {
            final ArrayList<NativeAdItem> list = new ArrayList<NativeAdItem>();
            list.add(new NativeAdItem(this.owner, this.owner.nativeResult));
            ((NativeLoadCallback) this.owner.callback).onLoaded(this.owner, list);
        }
    }
}
