package cn.ad.code;

import android.graphics.Color;

public interface ColorConstants {
    int COLOR_SHADOW = Color.parseColor("#37000000");
    int COLOR_TRANSPARENT_SHADOW = Color.parseColor("#03000000");
    int COLOR_WHITE = Color.parseColor("#FFFFFFFF");
    int COLOR_DARK_GRAY = Color.parseColor("#FF424242");
}
