package cn.ad.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * Runnable for one image load. The view is held weakly, so a pending load does not keep it alive.
 */
public class AdStatInfo implements Runnable {
    public String url;
    public WeakReference imageViewRef;
    public Bitmap bitmap;
    public BitmapCallback listener;
    public ProgressBar progressBar;

    public void loadInto(ImageView view) {
        this.imageViewRef = new WeakReference(view);
        report(this);
    }

    public static void report(AdStatInfo info) {
        ThreadPools.getCachedExecutor().execute(info);
    }

    @Override
    public void run() {
        new ImageLoadTask(this).run();
    }

    /**
     * Reads the bounds first, then keeps doubling inSampleSize while half the image still covers
     * the view on both axes. For 1000x800 into 200x200 the sample size becomes 4, since 8 would
     * give 125 wide. A null or unmeasured view decodes at full size.
     */
    public static Bitmap decodeForView(String path, ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        options.inSampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Posts to the main handler because views must only be touched there. The listener is still
     * called when the bitmap is null or the view is gone.
     */
    public static void deliver(final AdStatInfo info) {
        AdViewUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ImageView view = info.imageViewRef != null ? (ImageView) info.imageViewRef.get() : null;
                if (view != null && info.bitmap != null) {
                    view.setImageBitmap(info.bitmap);
                }
                if (info.listener != null) {
                    info.listener.onBitmapLoaded(info.bitmap);
                }
            }
        });
    }
}
