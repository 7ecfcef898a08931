/*
 * Adapts JD native ad callbacks for a JadNativeAdapter, handing each loaded ad to the owner's
 * callback as a one-element list of NativeFeedAd. Failures go out under channel code 14 with the
 * SDK's own code and message.
 */
package cn.ad.code;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.error.JadError;

import java.util.ArrayList;
import java.util.List;

public class JadNativeAdCallbackAdapter implements JadNativeAdCallback {
    public final JadNativeAdapter owner;

    public JadNativeAdCallbackAdapter(JadNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void nativeAdDidLoad(JadNativeAd jadNativeAd) {
        // A null ad reports nothing at all, neither load nor error.
        if (owner.callback != null && jadNativeAd != null) {
            List list = new ArrayList();
            list.add(new NativeFeedAd(owner, jadNativeAd));
            ((AdEventHandler) owner.callback).onAdLoaded(owner, list);
        }
    }

    @Override
    public void nativeAdDidFail(JadNativeAd jadNativeAd, JadError jadError) {
        if (owner.callback != null) {
            // Reads the code and message from jadError, so a null error would throw here.
            owner.callback.onError(14, jadError.getCode(), jadError.getMessage());
        }
    }
}
