package cn.ad.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CommonUtils {

    public static int getAdCode(AdData data) {
        return data == null ? 0 : data.style;
    }

    public static int getAdSource(AdData data) {
        return data == null ? 0 : data.source;
    }

    public static Bitmap loadBitmap(String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Throwable e) {
            return null;
        }
    }
}
