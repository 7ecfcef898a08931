/*
 * Runnable that loads a bitmap from the holder's source, resizes the holder's image view when the
 * image is wider than it is tall, and then attaches the holder's content view to the parent
 * layout. When the bitmap cannot be loaded, nothing is added.
 */
package cn.ad.code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class BitmapLayoutTask implements Runnable {
    public final ImageHolder holder;
    public final Activity activity;
    public final TouchInterceptLayout parentLayout;

    public BitmapLayoutTask(ImageHolder imageHolder, Activity activity, TouchInterceptLayout touchInterceptLayout) {
        this.holder = imageHolder;
        this.activity = activity;
        this.parentLayout = touchInterceptLayout;
    }

    @Override
    public void run() {
        Bitmap bitmap = CommonUtils.loadBitmap(holder.bitmapSource);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Landscape images fill the screen width and keep their aspect ratio
            if (width > height) {
                // The cast requires that the image view sits in a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
                layoutParams.width = DeviceUtils2.getScreenWidth(activity.getApplicationContext());
                // The height is the screen width divided by the aspect ratio. For example, a
                // 1200x600 bitmap on a 1080-pixel-wide screen gives 1080 / 2.0 = 540 pixels.
                // Portrait or square images keep their current layout params.
                layoutParams.height = (int) (((float) layoutParams.width) / (((float) width) / ((float) height)));
                layoutParams.gravity = 17;
                holder.imageView.setLayoutParams(layoutParams);
            }
            parentLayout.addView(holder.contentView);
        }
    }
}
