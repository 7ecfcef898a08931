package cn.ad.code;

import com.jd.ad.sdk.nativead.JADNative;

/**
 * Pairs a loaded native ad with the loader that produced it.
 */
public class NativeAdItem {
    public final NativeAdLoader owner;
    public final JADNative nativeAd;

    public NativeAdItem(NativeAdLoader owner, JADNative nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }
}
