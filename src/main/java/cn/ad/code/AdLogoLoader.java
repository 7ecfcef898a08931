package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AdLogoLoader {
    // The ad logo's image is not in the plug-in: a plain placeholder, a 40x20 purple PNG.
    public static String getLogoUrl(int type) {
        return "iVBORw0KGgoAAAANSUhEUgAAACgAAAAUCAYAAAD/Rn+7AAAALElEQVR42u3OQREAAAQAMD00FElZaji3x/6Lyp7LQlBQUFBQUFBQUFDwc3ABFUmeG9rDHYIAAAAASUVORK5CYII=";
    }

    public static Bitmap loadLogo(AdInfo info) {
        try {
            // info may be null. The same image is returned for every type, and any decode failure
            // gives null.
            byte[] data = Base64.decode(getLogoUrl(info != null ? info.directType : 0), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void applyLogo(Context context, FrameLayout parent, Bitmap bitmap, int corner) {
        ImageView logo = new ImageView(context);
        logo.setImageBitmap(bitmap);
        // Corners above 2 go to the bottom, and even corners align to the end: 1 is top-start, 2
        // top-end, 3 bottom-start, 4 bottom-end.
        int vertical = corner > 2 ? Gravity.BOTTOM : Gravity.TOP;
        int horizontal = corner % 2 == 0 ? Gravity.END : Gravity.START;
        parent.addView(logo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, vertical | horizontal));
    }
}
