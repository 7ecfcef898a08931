package cn.ad.code;

import android.graphics.Bitmap;

public class StatSuccessCallback implements BitmapCallback {
    public final AdViewController owner;

    public StatSuccessCallback(AdViewController owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap counts as a failed load.
        owner.notifyAdListener(bitmap != null);
    }
}
