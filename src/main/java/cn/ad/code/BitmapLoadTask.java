package cn.ad.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class BitmapLoadTask implements Runnable {
    public final File bitmapFile;
    public final AdStatInfo adStatInfo;

    public BitmapLoadTask(File bitmapFile, AdStatInfo adStatInfo) {
        this.bitmapFile = bitmapFile;
        this.adStatInfo = adStatInfo;
    }

    @Override
    public void run() {
        File file = this.bitmapFile;
        AdStatInfo adStatInfo = this.adStatInfo;
        try {
            if (file != null) {
                if (adStatInfo.imageViewRef != null) {
                    adStatInfo.bitmap = AdStatInfo.decodeForView(file.getAbsolutePath(), (ImageView) adStatInfo.imageViewRef.get());
                } else {
                    String path = file.getAbsolutePath();
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(path);
                    } catch (Exception ignored) {
                    }
                    adStatInfo.bitmap = bitmap;
                }
            }
            AdStatInfo.deliver(adStatInfo);
        } catch (Throwable ignored) {
        }
    }
}
