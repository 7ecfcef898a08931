package cn.ad.code;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceUtils {
    public static String abiLabel = "";
    public static Context appContext;
    public static String modelLabel = "";
    public static CrashConfig sdkConfig;

    public static String getSupportedAbis() {
        String abis;
        if (Build.VERSION.SDK_INT >= 21) {
            abis = TextUtils.join(",", Build.SUPPORTED_ABIS);
        } else {
            abis = Build.CPU_ABI;
            String abis2 = Build.CPU_ABI2;
            if (!TextUtils.isEmpty(abis2)) {
                abis = String.valueOf(abis) + "," + abis2;
            }
        }
        return abis;
    }

    public static String getAppVersion() {
        String versionName = null;
        try {
            PackageManager pm = appContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(versionName) ? "unknown" : versionName;
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (AdSdkUtils.isMiui()) {
            model = "";
            try {
                Class activityClz = Class.forName("android.os.SystemProperties");
                Method method = activityClz.getDeclaredMethod("get", String.class, String.class);
                model = (String) method.invoke(activityClz, "ro.product.marketname", "");
                if (TextUtils.isEmpty(model)) {
                    model = (String) method.invoke(activityClz, "ro.product.model", "");
                }
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e2) {
            } catch (IllegalAccessException e3) {
            } catch (ClassNotFoundException e4) {
            }
        }
        return model == null ? "" : model;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getExtraInfo() {
        return getSupportedAbis() + "|" + getAppVersion();
    }
}
