package cn.ad.code;

import android.content.Context;

public interface AppInstallChecker {
    boolean check(Context context, String appPackageName, String targetActivityName);
}
