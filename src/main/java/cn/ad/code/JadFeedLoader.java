package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;

/**
 *
 * <ul>
 *     <li>信息流广告</li>
 * </ul>
 */
public class JadFeedLoader extends FeedAdBase {
    public JADFeed feed;
    public ExpressAdWrapper feedListener;
    public JadFeedLoader(Context context, AdInfo adInfo, AdMarker setting, FeedAdCallback callback) {
        super(context, adInfo, setting, callback);
    }

    @Override
    public void loadAd() {

        AdSdkUtils.reportEvent14(this.context, this.adItem.title, this.adItem.imageUrl);

        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        float ratio = 0.33f;
        if (this.adItem.width > 0 && this.adItem.height > 0) {
            ratio = this.adItem.height * 1.0f / this.adItem.width;
        }

        float scaleX = this.adItem.scaleX > 0 ? this.adItem.scaleX : (dm.widthPixels / dm.density);
        float scaleY = this.adItem.scaleY > 0 ? this.adItem.scaleY : (scaleX * ratio);

        JADSlot slot = new JADSlot.Builder()
                .setSlotID(this.adItem.description)
                .setSize(scaleX, scaleY)
                .setCloseButtonHidden(false)
                .build();

        this.feed = new JADFeed(context, slot);
        // 设置加载监听
        this.feed.loadAd(new JadFeedListener(this));
    }

    @Override
    public int getAdType() {
        return 19;
    }
}
