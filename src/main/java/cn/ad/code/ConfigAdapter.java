/*
 * Ad manager that keeps a JyConfig and wraps it in a new ConfigHolder2 on every createConfig call.
 * The sdkInit argument is not stored.
 */
package cn.ad.code;

import cn.jy.ad.sdk.model.JyConfig;

/**
 * 配置数据适配器，从 JyConfig 创建配置
 */
public class ConfigAdapter extends SdkAdManager {

    public final JyConfig mConfig;

    public ConfigAdapter(AdSdkInitializer sdkInit, JyConfig config) {
        this.mConfig = config;
    }

    @Override
    public ConfigHolder2 createConfig() {
        return new ConfigHolder2(mConfig);
    }
}
