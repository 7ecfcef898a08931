package cn.ad.code;

import android.content.res.Resources;

public class RuntimeInfo {
    /**
     * Read once at class load from system resources. userAgent starts as null.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static String userAgent;
}
