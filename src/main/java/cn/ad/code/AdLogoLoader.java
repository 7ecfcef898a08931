package cn.ad.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class AdLogoLoader {
    public static String getLogoUrl(int type) {
        return StringDecryptor.PLACEHOLDER;
    }

    public static Bitmap loadLogo(AdInfo info) {
        try {
            byte[] data = Base64.decode(getLogoUrl(info != null ? info.directType : 0), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Throwable t) {
            return null;
        }
    }
}
