package cn.ad.code;

import android.graphics.Bitmap;

public class BitmapLayoutRunnable implements Runnable {
    public final BitmapLoadCallback owner;
    public final Bitmap bitmap;

    public BitmapLayoutRunnable(BitmapLoadCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ImageCardView.showBitmap(owner.cardView, bitmap);
    }
}
