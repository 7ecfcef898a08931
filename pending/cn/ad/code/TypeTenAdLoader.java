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
public class TypeTenAdLoader extends AdLoaderBase {

    public TypeTenAdLoader(Context context, AdItem adInfo, AdMarker setting, AdLoadCallback listener) {
        super(context, adInfo, setting, listener);
    }

    @Override
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        KsSdkHelper.initSdk(this.context, this.info.title, this.info.imageUrl, new AdLoadSuccessAdapter(this, this.info.description, this.info.sourceType));
    }

    @Override
    public int getAdType() {
        return 10;
    }
}
