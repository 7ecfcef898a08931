/*
 * Loads a native express ad with the item's description as placement id. Video options are set
 * before the request, and events go to a NativeExpressAdListener wrapping this adapter.
 */
package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressAdapter extends VideoAdBase {

    public Map extraParams = new HashMap();

    public NativeExpressAdapter(Context context, AdInfo adInfo, NativeAdCallback callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {

        // The load is reported with the item's title and image URL before the SDK request.
        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);

        ADSize adSize = new ADSize(-1, -2);

        NativeExpressAD mNativeExpressAd = new NativeExpressAD(context, adSize, this.adItem.description, new NativeExpressAdListener(this));
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        // Video starts muted when the item's enabled flag is false.
        builder.setAutoPlayMuted(!this.adItem.enabled);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableUserControl(false);
        VideoOption videoOption = builder.build();
        mNativeExpressAd.setVideoOption(videoOption);

        // The item's sourceType is the argument of the load request.
        mNativeExpressAd.loadAD(this.adItem.sourceType);

    }

    @Override
    public int getAdType() {
        return 2;
    }
}
