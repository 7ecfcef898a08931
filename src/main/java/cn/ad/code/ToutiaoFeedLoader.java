package cn.ad.code;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条-信息流
 */
public class ToutiaoFeedLoader extends AdObject {
    public ToutiaoFeedLoader(Context context, AdInfo adInfo, AdMarker setting, AdEventHandler listener) {
        super(context, adInfo, setting, listener);
    }

    public boolean isFeedType() {
        // 信息流广告
        return getAdType() == 18;
    }

    public void loadFeed(TTAdNative adNative, AdSlot.Builder slotBuilder) {
        adNative.loadFeedAd(slotBuilder.build(), new TtFeedListener(this));
    }

    @Override
    public void loadAd() {
        Context context = getActivity();
        if (context == null) {
            context = getAppContext();
        }

        AdSdkUtils.reportEvent3(this.context, this.adItem.title, this.adItem.imageUrl);

        // 创建广告加载器
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        int nWidth = this.adItem.width;
        int nHeight = this.adItem.height;

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.adItem.description)
                .setSupportDeepLink(true)
                .setAdCount(AdUnionTypeHelper.getRetryCount(this.adItem));

        builder.setImageAcceptedSize(nWidth, nHeight);
        loadFeed(mTTAdNative, builder);
    }

    @Override
    public int getAdType() {
        return adItem.directType;
    }
}
