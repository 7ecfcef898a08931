package cn.ad.code;

import android.graphics.Bitmap;

public class CoverLoadListener implements BitmapCallback {
    public final VideoAdView view;

    public CoverLoadListener(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null || view.released) {
            return;
        }
        view.coverBitmap = bitmap;
        if (view.coverImageView != null) {
            view.coverImageView.setBackground(null);
        }
        if (view.bgImageView != null) {
            view.bgImageView.setImageBitmap(AdUtils.blur(bitmap, 10));
        }
    }
}
