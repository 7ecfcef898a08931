/*
 * Turns a downloaded image file into a bitmap on the task's stat info and delivers it, moving
 * decoding off the main thread. Progress goes to an optional progress bar. An error delivers the
 * stat info unchanged.
 */
package cn.ad.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

public class ImageLoadCallback implements ImageLoadListener {

    public final ImageLoadTask task;

    public ImageLoadCallback(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }

    @Override
    public void onLoaded(Object obj) {
        File file = (File) obj;
        // On the main thread, decoding is handed to a cached-pool task, and this call returns
        // without delivering.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadPools.getCachedExecutor().execute(new BitmapLoadTask(file, this.task.statInfo));
            return;
        }
        try {
            if (file != null) {
                AdStatInfo statInfo = this.task.statInfo;
                // With a target image view, decoding goes through decodeForView for that view.
                // Otherwise the whole file is decoded, and a decode exception leaves the bitmap
                // null.
                if (statInfo.imageViewRef != null) {
                    statInfo.bitmap = AdStatInfo.decodeForView(file.getAbsolutePath(), (ImageView) this.task.statInfo.imageViewRef.get());
                } else {
                    String absolutePath = file.getAbsolutePath();
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(absolutePath);
                    } catch (Exception ignored) {
                    }
                    statInfo.bitmap = bitmap;
                }
            }
            Looper.getMainLooper();
            Looper.myLooper();
            AdStatInfo.deliver(this.task.statInfo);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onProgressUpdate(long j, long j2) {
        try {
            if (this.task.statInfo.progressBar != null) {
                // The percentage is done/total times 100, truncated: 30 of 120 gives 25. A zero
                // total gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
                // 0.
                this.task.statInfo.progressBar.setProgress((int) (((float) j / ((float) j2)) * 100.0f));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onError() {
        try {
            AdStatInfo.deliver(this.task.statInfo);
        } catch (Throwable ignored) {
        }
    }
}
