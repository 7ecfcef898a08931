/*
 * Finds the host SDK's version by reflection and caches it in a static field. It first asks the
 * manager returned by AdSdk.getAdManager. If that throws or gives a nonpositive value, it calls
 * the static JySDK.getSdkVersion. When both fail the value stays -1, so the next call retries both
 * lookups.
 */
package cn.ad.code;

import java.lang.reflect.Method;

public class SdkVersion {
    public static int sdkVersion = -1;
    public static SdkAdManager adManager;

    public static int getSdkVersion() {
        if (sdkVersion == -1)
        {
            try {
                Class<?> adSdk2 = Class.forName("cn.jy.ad.sdk.jyapi.AdSdk");
                Method getAdManager = adSdk2.getDeclaredMethod("getAdManager");
                Object manager = getAdManager.invoke(null);
                Method getVersion = manager.getClass().getDeclaredMethod("getSdkVersion");
                sdkVersion = (int)getVersion.invoke(manager);
            }
            catch(Throwable t2)
            {
                sdkVersion = -1;
            }
            if(sdkVersion <= 0)
            {
                try {
                    Class<?> adSdk1 = Class.forName("cn.jy.ad.sdk.JySDK");
                    Method getVersion = adSdk1.getDeclaredMethod("getSdkVersion");
                    sdkVersion = (int)getVersion.invoke(null);
                }
                catch(Throwable t2)
                {
                    sdkVersion = -1;
                }
            }

        }

        return sdkVersion;
    }

}
