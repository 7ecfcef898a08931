/*
 * Turns a finished download into an installable URI and launches the system package installer for
 * it. getFileUri returns null on any failure instead of throwing, and openApk returns false when
 * it cannot start the installer.
 */
package cn.ad.code;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.jy.ad.sdk.content.JyFileProvider;

import java.io.File;

public class ApkInstaller {
    public static Uri getFileUri(Context context, long downloadId) {
        Uri uri0 = null;
        try {
            Uri uri1 = AdUtils.getDownloadUri(context, downloadId);
            if (uri1 == null) {
                return uri0;
            }
            // From API 24 a file path is wrapped by the provider with authority
            // "<package>.JyFileProvider", and a missing file yields null. Below API 24 the
            // download URI is returned unchanged.
            if (uri1.getPath() != null && Build.VERSION.SDK_INT >= 24 && uri1.getPath() != null) {
                File file = new File(uri1.getPath());
                boolean exists = file.exists();
                if (!exists) {
                    return uri0;
                }
                uri1 = JyFileProvider.getUriForFile(context, context.getPackageName() + ".JyFileProvider", file);
            }
            uri1.getPath();
            uri0 = uri1;
        } catch (Exception e) {
        }
        return uri0;
    }

    public static boolean openApk(Context context, Uri uri) {
        boolean flag = true;
        if ((context == null) || (uri == null)) {
            flag = false;
        } else {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read a
                // provider URI. 0x10000000 is FLAG_ACTIVITY_NEW_TASK, needed when the context is
                // not an Activity. 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(1);
                }
                intent.addFlags(0x10000000);
                intent.addFlags(0x4000000);
                context.startActivity(intent);
            } catch (Exception e) {
                flag = false;
            }
        }
        return flag;
    }
}
