package cn.ad.code;

import android.content.Context;

/**
 *
 * 广告加载器
 *
 * <ul>
 *     <li>先初始化Sdk</li>
 * </ul>
 *
 */
public class TypeTenAdLoader extends BaseFeedAd {

    public TypeTenAdLoader(Context context, AdInfo adInfo, AdMarker setting, AdEventHandler listener) {
        super(context, adInfo, setting, listener);
    }

    @Override
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        KsSdkHelper.initSdk(this.context, this.adItem.title, this.adItem.imageUrl, new AdLoadSuccessAdapter(this, this.adItem.description, this.adItem.sourceType));
    }

    @Override
    public int getAdType() {
        return 10;
    }
}
