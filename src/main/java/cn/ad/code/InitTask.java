/*
 * Background startup step that records whether storage access is permitted, then loads device info
 * and config. Any error ends it silently and skips the remaining steps.
 */
package cn.ad.code;

import android.content.Context;

public class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            Context context = SpConfig.appContext;
            if (context != null) {
                SpConfig.storagePermitted = AdUtils.checkStoragePermission(context);
            } else {
                SpConfig.storagePermitted = false;
            }
            SpConfig.initDeviceInfo();
            SpConfig.loadConfig();
        } catch (Throwable unused) {
        }
    }
}
