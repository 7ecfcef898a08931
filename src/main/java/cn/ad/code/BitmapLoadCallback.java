/*
 * Handles the bitmap loaded for an image card. A null bitmap reports false to the card's listener.
 * Otherwise it removes the progress bar, sets portrait mode from the bitmap's shape, and shows the
 * bitmap at once or after the container is laid out.
 */
package cn.ad.code;

import android.graphics.Bitmap;

public class BitmapLoadCallback implements BitmapCallback {

    public final ImageCardView cardView;

    public BitmapLoadCallback(ImageCardView imageCardView) {
        this.cardView = imageCardView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            AdActionListener adActionListener = this.cardView.listener;
            if (adActionListener != null) {
                adActionListener.onStateChanged(false);
                return;
            }
            return;
        }
        try {
            if (this.cardView.progressBar != null) {
                this.cardView.container.removeView(this.cardView.progressBar);
            }
            // Portrait means strictly taller than wide: 720x1280 gives true, while a square image
            // gives false.
            ImageCardView.setPortrait(this.cardView, bitmap.getWidth() < bitmap.getHeight());
        } catch (Exception unused) {
        }
        if (!this.cardView.ready) {
            AdUtils.postWhenLaidOut(this.cardView.container, new BitmapLayoutRunnable(this, bitmap));
        } else {
            ImageCardView.showBitmap(this.cardView, bitmap);
        }
    }
}
