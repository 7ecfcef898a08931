package cn.ad.code;

import android.content.Context;

public class CrashConfig {
    public final Context context;

    public CrashConfig(Context context) {
        this.context = context;
    }
}
