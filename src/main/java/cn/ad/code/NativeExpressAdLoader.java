/*
 * Loads a native express feed ad through the com.qq.e NativeExpressAD. It reports the request
 * first and sends the SDK's events to a NativeExpressListener bound to this loader.
 */
package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressAdLoader extends FeedAdBase {

    public NativeExpressAD nativeAd;
    public Map extras = new HashMap();

    public NativeExpressAdLoader(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent2(this.context, this.adItem.title, this.adItem.imageUrl);

        // In this SDK, ADSize(-1, -2) requests full width and automatic height.
        this.nativeAd = new NativeExpressAD(this.context,
                new ADSize(-1, -2),
                this.adItem.description,
                new NativeExpressListener(this));

        // sourceType is passed as the number of ads to request.
        this.nativeAd.loadAD(this.adItem.sourceType);

    }

    @Override
    public int getAdType() {
        return 2;
    }

}
