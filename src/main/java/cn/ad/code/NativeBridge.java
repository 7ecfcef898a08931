package cn.ad.code;

import android.app.Activity;
import android.content.Context;

/**
 * Declares three static native methods named a, overloaded on an Activity, on a Context with one
 * string, and on a Context with two strings.
 */
public abstract class NativeBridge {
    public static native boolean a(Activity activity);

    public static native boolean a(Context context, String str);

    public static native boolean a(Context context, String str, String str2);
}
