package cn.ad.code;

import android.content.Context;

public class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            Context context = AppContext.context;
            if (context != null) {
                AppContext.storagePermitted = AdUtils.checkStoragePermission(context);
            } else {
                AppContext.storagePermitted = false;
            }
            AppContext.initDeviceInfo();
            AppContext.loadConfig();
        } catch (Throwable unused) {
        }
    }
}
