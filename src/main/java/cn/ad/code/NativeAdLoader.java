/*
 * Native-ad version of AdManagerBase that reports type 3. It creates a NativeWaterfallManager
 * sized by getCount(), with a NativeProviderCallback bound to this loader and the ad type, and
 * forwards each loaded list to the NativeAdListener2 in callback.
 */
package cn.ad.code;

import android.content.Context;

import com.jd.ad.sdk.nativead.JADNative;

import java.util.List;

public class NativeAdLoader extends AdManagerBase {
    public JADNative nativeResult;

    public NativeAdLoader(Context context, int width, NativeAdListener2 listener) {
        super(context, listener, width);
    }

    @Override
    public void onAdsLoaded(List list) {
        if (null != this.callback) {
            ((NativeAdListener2) this.callback).onNativeAdLoad(list);
        }
    }

    @Override
    public AdWaterfallManager createView(Context context, int adType) {
        return new NativeWaterfallManager(context, getCount(), new NativeProviderCallback(this, adType), adType);
    }

    @Override
    public int getType() {
        return 3;
    }
}
