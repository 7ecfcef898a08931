package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.util.Map;

public class NativeExpressAdLoader extends NativeAdLoaderBase {

    public NativeExpressAD nativeAd;
    public Map extras;

    public NativeExpressAdLoader(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent2(this.context, this.adInfo.title, this.adInfo.imageUrl);

        this.nativeAd = new NativeExpressAD(this.context,
                new ADSize(-1, -2),
                this.adInfo.description,
                new NativeExpressListener(this));

        this.nativeAd.loadAD(this.adInfo.sourceType);

    }

    @Override
    public int getAdType() {
        return 2;
    }

}
