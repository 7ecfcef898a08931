package cn.ad.code;

import android.content.Context;

public class PackageChecker implements InstallChecker {
    @Override
    public boolean isInstalled(Context context, String urlString, String packageName) {
        try {
            return NativeBridge.canOpenUrlWithPackage(context, urlString, packageName);
        } catch (Throwable unused) {
            return false;
        }
    }
}
