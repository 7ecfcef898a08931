package cn.ad.code;

import android.os.Bundle;

import cn.jy.ad.sdk.proto.Initializer;

public class AdSdkInitializerHolder {

    /**
     * 插件版本
     */
    public static int version() {
        // Same number that Jyadfy.getPluginVer() returns.
        return 20047;
    }


    /**
     * Each call returns a new adapter around a new AdSdkInitializer.
     */
    public static Initializer create(Bundle config) {
        return new InitializerAdapter(new AdSdkInitializer());
    }
}
