package cn.ad.code;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条-信息流
 */
public class ToutiaoFeedLoader extends AdLoaderBase {
    public ToutiaoFeedLoader(Context context, AdItem adInfo, AdMarker setting, AdLoadCallback listener) {
        super(context, adInfo, setting, listener);
    }

    public boolean isFeedType() {
        // 信息流广告
        return getAdType() == 18;
    }

    public void loadFeed(TTAdNative adNative, AdSlot.Builder slotBuilder) {
        adNative.loadFeedAd(slotBuilder.build(), new ToutiaoFeedListener(this));
    }

    @Override
    public void loadAd() {
        Context context = getActivity();
        if (context == null) {
            context = getAppContext();
        }

        AdSdkUtils.reportEvent3(this.context, this.info.title, this.info.imageUrl);

        // 创建广告加载器
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        int nWidth = this.info.width;
        int nHeight = this.info.height;

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.info.description)
                .setSupportDeepLink(true)
                .setAdCount(AdUtils2.getRetryCount(this.info));

        builder.setImageAcceptedSize(nWidth, nHeight);
        loadFeed(mTTAdNative, builder);
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
