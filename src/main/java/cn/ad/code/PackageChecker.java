/*
 * Hands the install check to the native NativeBridge.a and returns false if it throws anything,
 * including Errors such as a failed native link.
 */
package cn.ad.code;

import android.content.Context;

public class PackageChecker implements AppInstallChecker {
    @Override
    public boolean check(Context context, String urlString, String packageName) {
        try {
            return NativeBridge.a(context, urlString, packageName);
        } catch (Throwable unused) {
            return false;
        }
    }
}
