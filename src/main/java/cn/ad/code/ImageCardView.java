package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImageCardView {
    public final Context context;
    public final boolean muted;
    public int width;
    public int height;
    public AdActionListener listener;
    public AdActionListener renderCallback;
    public ViewGroup container;
    public ProgressBar progressBar;
    public ImageView imageView;
    public boolean ready;
    public boolean portrait;

    public ImageCardView(Context context, boolean muted) {
        this.context = context;
        this.muted = muted;
    }

    public void render(boolean preloaded, ViewGroup container, String url) {
        this.container = container;
        // ready is true at once only if the container already has a laid-out width.
        this.ready = container.getWidth() > 0;
        // A spinner appears only when the image is not preloaded. It is centered and handed to the
        // loader through info.progressBar.
        if (!preloaded) {
            progressBar = new ProgressBar(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 17;
            container.addView(progressBar, params);
        }
        AdStatInfo info = new AdStatInfo();
        info.url = url;
        info.progressBar = progressBar;
        info.listener = new BitmapLoadCallback(this);
        AdStatInfo.report(info);
    }

    public static void setPortrait(ImageCardView view, boolean portrait) {
        view.portrait = portrait;
    }

    public static void showBitmap(ImageCardView view, Bitmap bitmap) {
        view.ready = true;
        // A set width wins over the container width. Example: container 1080 wide, bitmap 600x300,
        // no set width gives height 1080*300/600 = 540.
        int w = view.width > 0 ? view.width : view.container.getWidth();
        int h = view.height > 0 ? view.height : -2;
        if (view.width <= 0 && w > 0 && bitmap.getWidth() > 0) {
            h = w * bitmap.getHeight() / bitmap.getWidth();
        }
        view.imageView = new ImageView(view.context);
        // Portrait shows the whole image, while otherwise the image is cropped to fill.
        view.imageView.setScaleType(view.portrait ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        view.imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w > 0 ? w : -1, h);
        params.gravity = 17;
        // Added at index 0, so it sits beneath the spinner and any other children.
        view.container.addView(view.imageView, 0, params);
        if (view.listener != null) {
            view.listener.onStateChanged(true);
        }
        if (view.renderCallback != null) {
            view.renderCallback.onStateChanged(true);
        }
    }
}
