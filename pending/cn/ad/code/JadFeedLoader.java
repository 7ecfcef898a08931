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
public class JadFeedLoader extends FeedLoaderBase {
    public JADFeed feed;
    public FeedAdListener feedListener;
    public JadFeedLoader(Context context, AdItem adInfo, AdMarker setting, FeedAdCallback callback) {
        super(context, adInfo, setting, callback);
    }

    @Override
    public void loadAd2() {

        AdSdkUtils.reportAdRequest(this.context, this.info.title, this.info.imageUrl);

        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        float ratio = 0.33f;
        if (this.info.width > 0 && this.info.height > 0) {
            ratio = this.info.height * 1.0f / this.info.width;
        }

        float scaleX = this.info.scaleX > 0 ? this.info.scaleX : (dm.widthPixels / dm.density);
        float scaleY = this.info.scaleY > 0 ? this.info.scaleY : (scaleX * ratio);

        JADSlot slot = new JADSlot.Builder()
                .setSlotID(this.info.description)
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
