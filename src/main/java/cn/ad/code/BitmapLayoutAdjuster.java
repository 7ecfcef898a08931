/*
 * Once the ad bitmap loads, resizes the reward video content view and its mask for landscape
 * images: full screen width, height scaled by the bitmap's aspect ratio, centered. Portrait or
 * square bitmaps leave the layout unchanged.
 */
package cn.ad.code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BitmapLayoutAdjuster implements BitmapCallback {
    /**
     * 广告视图
     */
    public final RewardVideoDelegate holder;
    /**
     * 上下文&活动
     */
    public final Activity activity;


    /**
     * 构造函数
     *
     * @param holder 广告
     */
    public BitmapLayoutAdjuster(RewardVideoDelegate holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width > height) {
            // The cast requires contentView, and below maskView, to sit in a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.contentView.getLayoutParams();
            layoutParams.width = DeviceUtils2.getScreenWidth(activity.getApplicationContext());
            // Example: a 1600x900 bitmap on a 1080 px wide screen gives 1080 / (1600/900) = 607 px
            // tall after truncation.
            layoutParams.height = (int) (layoutParams.width / ((float) width / height));
            layoutParams.gravity = Gravity.CENTER;
            holder.contentView.setLayoutParams(layoutParams);

            // 需要重新设置mask与播放的地方
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) holder.maskView.getLayoutParams();
            layoutParams2.width = layoutParams.width;
            layoutParams2.height = layoutParams.height;
            layoutParams2.gravity = Gravity.CENTER;
            holder.maskView.setLayoutParams(layoutParams2);
        }
    }
}
