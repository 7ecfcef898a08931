package cn.jy.ad.sdk.proto;

import android.content.Context;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface Initializer {

    void init(Context context, ValueSet values);

    boolean isInitSuccess();

    Manager getManager();
}
